/*
 * Gson body of the badges reply: the badges the user earned, plus the user's overall point total
 * read from "total_points".
 */
package com.rendarex.islamicfiqh.remote;

import com.google.gson.annotations.SerializedName;
import com.rendarex.islamicfiqh.model.Badge;

import java.util.List;

public class BadgesResponse {
    @SerializedName("badges")
    private List<Badge> badges;
    @SerializedName("total_points")
    private int totalPoints;

    public List<Badge> getBadges() {
        return badges;
    }

    public int getTotalPoints() {
        return totalPoints;
    }
}
