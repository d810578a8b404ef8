package com.rendarex.islamicfiqh.interfaces;

public interface ExamResultDetailsPresenterListener {
    /**
     * relatedEntityId is a boxed Integer, so a null argument compiles here.
     */
    void getExamResultDetails(String locale, String q, Integer relatedEntityId);
}
