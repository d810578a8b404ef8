package com.rendarex.islamicfiqh.interfaces;

public interface AnswersPresenterListener {
    /**
     * examId is a boxed Integer, so null compiles here, unlike the primitive int ids elsewhere.
     */
    void getExamAnswers(String token, String langCode, Integer examId);
}
