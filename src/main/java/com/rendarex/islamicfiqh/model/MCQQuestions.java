package com.rendarex.islamicfiqh.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An exam's "mcq_questions" object, which holds the multiple-choice questions under "data".
 */
public class MCQQuestions {
    @SerializedName("data")
    private List<Question> questions;

    public List<Question> getQuestions() {
        return questions;
    }
}
