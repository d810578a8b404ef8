/*
 * Gson model of one quiz, filled from JSON and read only through getters: a title, an int point
 * value, the date as raw text, and the question relation map.
 */
package com.rendarex.islamicfiqh.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

public class Quiz {
    @SerializedName("title")
    private String title;
    @SerializedName("points")
    private int points;
    @SerializedName("quiz_date")
    private String quiz_date;
    /**
     * The questions list under the key "data", as the other relation maps hold it.
     */
    @SerializedName("questions")
    private LinkedTreeMap<String, ArrayList<Question>> questions;

    public String getTitle() {
        return title;
    }

    public int getPoints() {
        return points;
    }

    public String getQuiz_date() {
        return quiz_date;
    }

    /**
     * Callers take the list with get("data"), which gives null when that key is missing; a missing
     * "questions" key leaves the whole map null.
     */
    public LinkedTreeMap<String, ArrayList<Question>> getQuestions() {
        return questions;
    }
}
