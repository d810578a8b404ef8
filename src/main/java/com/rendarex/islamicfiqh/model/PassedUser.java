package com.rendarex.islamicfiqh.model;

import com.google.gson.annotations.SerializedName;

/**
 * One user who passed the exams, as listed by GET exams/passed-users/{max_count}.
 */
public class PassedUser {
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
