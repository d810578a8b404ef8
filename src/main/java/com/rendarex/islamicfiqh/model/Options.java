package com.rendarex.islamicfiqh.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A question's "options" object, which holds the list under "data".
 */
public class Options {
    @SerializedName("data")
    private List<Option> options;

    public List<Option> getOptions() {
        return options;
    }
}
