package com.rendarex.islamicfiqh.model;

import com.google.gson.annotations.SerializedName;

/**
 * One exam or quiz question with its options.
 */
public class Question {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    /**
     * A JSON boolean: true shows checkboxes, false single-choice rows. 0 or 1 fails to parse.
     */
    @SerializedName("multi_answers")
    private boolean multi_answers;
    @SerializedName("options")
    private Options options;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isMulti_answers() {
        return multi_answers;
    }

    public Options getOptions() {
        return options;
    }
}
