package com.rendarex.islamicfiqh.interfaces;

public interface TestYourKnowledgePresenterListener {
    /**
     * maxCount is a primitive int here, so it cannot be null.
     */
    void getExams(String authToken, String lang, int maxCount);
}
