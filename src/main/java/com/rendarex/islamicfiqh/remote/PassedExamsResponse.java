/*
 * Gson body listing the exams the user passed, each as an ExamResultResponse, with the user's
 * point total under "total_points".
 */
package com.rendarex.islamicfiqh.remote;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PassedExamsResponse {
    @SerializedName("exams")
    private List<ExamResultResponse> exams;
    @SerializedName("total_points")
    private int totalPoints;

    public List<ExamResultResponse> getExams() {
        return exams;
    }

    public int getTotalPoints() {
        return totalPoints;
    }
}
