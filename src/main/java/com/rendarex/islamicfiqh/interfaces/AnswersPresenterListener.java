package com.rendarex.islamicfiqh.interfaces;

public interface AnswersPresenterListener {
    /**
     * page is a boxed Integer, so null compiles here, unlike the primitive int pages elsewhere.
     */
    void getExamAnswers(String locale, String q, Integer page);
}
