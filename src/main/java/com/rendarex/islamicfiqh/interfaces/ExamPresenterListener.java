package com.rendarex.islamicfiqh.interfaces;

import java.util.Map;

public interface ExamPresenterListener {
    void startExam(String token, String langCode, Integer examId);
    /**
     * answers is a String-to-String map and timeEnded is a boxed Integer, so both accept null at
     * compile time.
     */
    void submitExam(String token, String langCode, Integer examId, Map<String, String> answers, Integer timeEnded);
}
