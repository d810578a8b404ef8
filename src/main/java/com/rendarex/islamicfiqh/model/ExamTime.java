package com.rendarex.islamicfiqh.model;

import com.google.gson.annotations.SerializedName;

/**
 * Time allowed for an exam, split into hours, minutes and seconds, e.g. 0, 1, 30 for 90 seconds.
 */
public class ExamTime {
    @SerializedName("hour")
    private int hour;
    @SerializedName("minute")
    private int minute;
    @SerializedName("second")
    private int second;

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }
}
