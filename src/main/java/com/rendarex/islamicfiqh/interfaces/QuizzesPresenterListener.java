package com.rendarex.islamicfiqh.interfaces;

public interface QuizzesPresenterListener {
    /**
     * maxCount is a boxed Integer and can be passed as null.
     */
    void getQuizzes(String authToken, String languageCode, Integer maxCount);
}
