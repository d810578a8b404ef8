package com.rendarex.islamicfiqh.model;

import com.google.gson.annotations.SerializedName;

public class Gift {
    @SerializedName("title")
    private String title;
    /**
     * Image URL; the screens skip loading it when it is null or empty.
     */
    @SerializedName("medium_thumb")
    private String medium_thumb;

    public String getTitle() {
        return title;
    }

    public String getMedium_thumb() {
        return medium_thumb;
    }
}
