package com.rendarex.islamicfiqh.interfaces;

public interface QuizResultDetailsPresenterListener {
    /**
     * quizId is a boxed Integer, matching the exam result details presenter.
     */
    void getQuizResultDetails(String authToken, String languageCode, Integer quizId);
}
