/*
 * Requests one exam by token, language code and a boxed, nullable examId.
 */
package com.rendarex.islamicfiqh.interfaces;

public interface ExamDetailsPresenterListener {
    void getExam(String token, String langCode, Integer examId);
}
