package com.rendarex.islamicfiqh.model;

import com.google.gson.annotations.SerializedName;

/**
 * One question of the academic rules list; reply is HTML.
 */
public class FAQ {
    @SerializedName("question")
    private String question;
    @SerializedName("reply")
    private String reply;

    public String getQuestion() {
        return question;
    }

    public String getReply() {
        return reply;
    }
}
