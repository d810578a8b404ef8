package com.rendarex.islamicfiqh.interfaces;

public interface ExamResultDetailsPresenterListener {
    /**
     * examId is a boxed Integer, so a null argument compiles here.
     */
    void getExamResultDetails(String token, String langCode, Integer examId);
}
