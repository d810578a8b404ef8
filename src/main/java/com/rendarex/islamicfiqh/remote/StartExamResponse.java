package com.rendarex.islamicfiqh.remote;

import com.google.gson.annotations.SerializedName;
import com.rendarex.islamicfiqh.model.Exam;

/**
 * Reply to starting an exam: the exam with its questions and time limit.
 */
public class StartExamResponse {
    @SerializedName("exam")
    private Exam exam;

    public Exam getExam() {
        return exam;
    }
}
