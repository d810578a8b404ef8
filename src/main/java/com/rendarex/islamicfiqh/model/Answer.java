package com.rendarex.islamicfiqh.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One question of a submitted exam or quiz with the user's and the correct options, e.g.
 * {"title": "...", "user_answer": [{"id": 3, "title": "..."}], "correct_answer": [{"id": 4,
 * "title": "..."}], "lesson_id": 2, "lesson_title": "..."}. Both answers are lists because a
 * question may take several options.
 */
public class Answer {
    @SerializedName("title")
    private String title;
    @SerializedName("user_answer")
    private List<Option> user_answer;
    @SerializedName("correct_answer")
    private List<Option> correct_answer;
    @SerializedName("lesson_id")
    private int lesson_id;
    @SerializedName("lesson_title")
    private String lesson_title;

    public String getTitle() {
        return title;
    }

    public List<Option> getUser_answer() {
        return user_answer;
    }

    public List<Option> getCorrect_answer() {
        return correct_answer;
    }

    public int getLesson_id() {
        return lesson_id;
    }

    public String getLesson_title() {
        return lesson_title;
    }
}
