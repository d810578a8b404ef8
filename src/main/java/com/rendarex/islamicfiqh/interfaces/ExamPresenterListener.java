package com.rendarex.islamicfiqh.interfaces;

import java.util.Map;

public interface ExamPresenterListener {
    void startExam(String locale, String q, Integer examId);
    /**
     * answers is a String-to-String map and time is a boxed Integer, so both accept null at
     * compile time.
     */
    void submitExam(String locale, String q, Integer examId, Map<String, String> answers, Integer time);
}
