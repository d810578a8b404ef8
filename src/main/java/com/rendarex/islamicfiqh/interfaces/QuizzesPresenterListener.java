package com.rendarex.islamicfiqh.interfaces;

public interface QuizzesPresenterListener {
    /**
     * page is a boxed Integer and can be passed as null.
     */
    void getQuizzes(String locale, String q, Integer page);
}
