package com.rendarex.islamicfiqh.interfaces;

public interface TestYourKnowledgePresenterListener {
    /**
     * page is a primitive int here, so it cannot be null.
     */
    void getExams(String locale, String q, int page);
}
