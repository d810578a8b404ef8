package com.rendarex.islamicfiqh.interfaces;

public interface PassedExamsPresenterListener {
    /**
     * maxCount is a boxed Integer here, unlike getExams, which takes a primitive int.
     */
    void getPassedExams(String authorizationToken, String languageCode, Integer maxCount);
}
