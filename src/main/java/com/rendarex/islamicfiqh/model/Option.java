package com.rendarex.islamicfiqh.model;

import com.google.gson.annotations.SerializedName;

/**
 * One answer option of a question.
 */
public class Option {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    /**
     * An Integer so the screens can sort answers with compareTo. The options adapter sets it to
     * the id of the question it shows, whatever the JSON held.
     */
    @SerializedName("question_id")
    private Integer question_id;
    /**
     * Whether the user ticked this option; screen state, not read from JSON.
     */
    private transient boolean selected;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Integer getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(Integer question_id) {
        this.question_id = question_id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
