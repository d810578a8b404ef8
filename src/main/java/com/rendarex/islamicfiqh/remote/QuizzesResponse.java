/*
 * Gson body of the quizzes reply: the quiz list, each entry parsed as Quiz with its questions map,
 * and the user's points under "total_points".
 */
package com.rendarex.islamicfiqh.remote;

import com.google.gson.annotations.SerializedName;
import com.rendarex.islamicfiqh.model.Quiz;

import java.util.List;

public class QuizzesResponse {
    @SerializedName("quizzes")
    private List<Quiz> quizzes;
    @SerializedName("total_points")
    private int totalPoints;

    public List<Quiz> getQuizzes() {
        return quizzes;
    }

    public int getTotalPoints() {
        return totalPoints;
    }
}
