package com.rendarex.islamicfiqh.interfaces;

public interface PassedExamsPresenterListener {
    /**
     * page is a boxed Integer here, unlike getExams, which takes a primitive int.
     */
    void getPassedExams(String locale, String q, Integer page);
}
