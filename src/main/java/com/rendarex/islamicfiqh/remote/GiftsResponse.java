/*
 * Gson body of the gifts reply: the gifts list and the user's point total, with null or 0 when a
 * key is missing.
 */
package com.rendarex.islamicfiqh.remote;

import com.google.gson.annotations.SerializedName;
import com.rendarex.islamicfiqh.model.Gift;

import java.util.List;

public class GiftsResponse {
    @SerializedName("gifts")
    private List<Gift> gifts;
    @SerializedName("total_points")
    private int totalPoints;

    public List<Gift> getGifts() {
        return gifts;
    }

    public int getTotalPoints() {
        return totalPoints;
    }
}
