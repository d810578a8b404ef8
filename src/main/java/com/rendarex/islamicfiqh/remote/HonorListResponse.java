/*
 * Gson-mapped entry holding a name, a points total, and the most recent gift and badge, each bound
 * by its @SerializedName key.
 */
package com.rendarex.islamicfiqh.remote;

import com.google.gson.annotations.SerializedName;
import com.rendarex.islamicfiqh.model.Badge;
import com.rendarex.islamicfiqh.model.Gift;

public class HonorListResponse {
    @SerializedName("name")
    private String name;
    @SerializedName("total_points")
    private String total_points;
    @SerializedName("last_gift")
    private Gift last_gift;
    @SerializedName("last_badge")
    private Badge last_badge;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotal_points() {
        return total_points;
    }

    public void setTotal_points(String total_points) {
        this.total_points = total_points;
    }

    public Gift getLast_gift() {
        return last_gift;
    }

    public void setLast_gift(Gift last_gift) {
        this.last_gift = last_gift;
    }

    public Badge getLast_badge() {
        return last_badge;
    }

    public void setLast_badge(Badge last_badge) {
        this.last_badge = last_badge;
    }
}
