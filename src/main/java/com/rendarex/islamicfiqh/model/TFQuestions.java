package com.rendarex.islamicfiqh.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An exam's "tf_question" object, which holds the true/false questions under "data".
 */
public class TFQuestions {
    @SerializedName("data")
    private List<Question> questions;

    public List<Question> getQuestions() {
        return questions;
    }
}
