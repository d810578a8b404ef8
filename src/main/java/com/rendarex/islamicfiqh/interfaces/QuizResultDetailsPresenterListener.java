package com.rendarex.islamicfiqh.interfaces;

public interface QuizResultDetailsPresenterListener {
    /**
     * relatedEntityId is a boxed Integer, matching the exam result details presenter.
     */
    void getQuizResultDetails(String locale, String q, Integer relatedEntityId);
}
