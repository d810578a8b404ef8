package com.rendarex.islamicfiqh.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of one quiz for the user, with the badges and gifts it earned.
 */
public class QuizResult {
    @SerializedName("questions_count")
    private int questions_count;
    @SerializedName("quiz_total_point")
    private int quiz_total_point;
    @SerializedName("your_points")
    private int your_points;
    @SerializedName("user_total_points")
    private int user_total_points;
    /**
     * Int flag rather than boolean; 0 means the quiz was failed.
     */
    @SerializedName("is_successful")
    private int is_successful;
    @SerializedName("badges")
    private List<Badge> badges;
    @SerializedName("gifts")
    private List<Gift> gifts;

    public int getQuestions_count() {
        return questions_count;
    }

    public int getQuiz_total_point() {
        return quiz_total_point;
    }

    public int getYour_points() {
        return your_points;
    }

    public int getUser_total_points() {
        return user_total_points;
    }

    public int getIs_successful() {
        return is_successful;
    }

    public List<Badge> getBadges() {
        return badges;
    }

    public List<Gift> getGifts() {
        return gifts;
    }
}
