package com.rendarex.islamicfiqh.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One lesson of a level, with its items when fetched on its own.
 */
public class Lesson {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("items_count")
    private int items_count;
    @SerializedName("likes_count")
    private int likes_count;
    @SerializedName("cover_thumb")
    private String cover_thumb;
    @SerializedName("is_liked")
    private boolean is_liked;
    /**
     * A plain list; null when the key is absent, as in a level's lesson list.
     */
    @SerializedName("items")
    private List<SearchItem> items;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getItems_count() {
        return items_count;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public String getCover_thumb() {
        return cover_thumb;
    }

    public boolean isIs_liked() {
        return is_liked;
    }

    public void setIs_liked(boolean is_liked) {
        this.is_liked = is_liked;
    }

    public List<SearchItem> getItems() {
        return items;
    }
}
