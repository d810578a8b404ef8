/*
 * Gson-mapped reply to a submitted exam: whether it passed, the score, and the current and next
 * level and exam ids, each bound by its @SerializedName key. Any key missing from the JSON leaves
 * its field at the Java default of 0 or 0.0.
 */
package com.rendarex.islamicfiqh.remote;

import com.google.gson.annotations.SerializedName;

public class SubmitExamResponse {
    @SerializedName("is_successful")
    private int is_successful;
    @SerializedName("next_exam_in")
    private int next_exam_in;
    @SerializedName("percentage")
    private double percentage;
    @SerializedName("next_level_id")
    private int next_level_id;
    @SerializedName("next_level_exam_id")
    private int next_level_exam_id;
    @SerializedName("current_exam_id")
    private int current_exam_id;
    @SerializedName("current_level_id")
    private int current_level_id;

    public int getIs_successful() {
        return is_successful;
    }

    public void setIs_successful(int is_successful) {
        this.is_successful = is_successful;
    }

    public int getNext_exam_in() {
        return next_exam_in;
    }

    public void setNext_exam_in(int next_exam_in) {
        this.next_exam_in = next_exam_in;
    }

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public int getNext_level_id() {
        return next_level_id;
    }

    public void setNext_level_id(int next_level_id) {
        this.next_level_id = next_level_id;
    }

    public int getNext_level_exam_id() {
        return next_level_exam_id;
    }

    public void setNext_level_exam_id(int next_level_exam_id) {
        this.next_level_exam_id = next_level_exam_id;
    }

    public int getCurrent_exam_id() {
        return current_exam_id;
    }

    public void setCurrent_exam_id(int current_exam_id) {
        this.current_exam_id = current_exam_id;
    }

    public int getCurrent_level_id() {
        return current_level_id;
    }

    public void setCurrent_level_id(int current_level_id) {
        this.current_level_id = current_level_id;
    }
}
