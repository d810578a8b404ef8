package com.rendarex.islamicfiqh.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One level of the course, with its lessons when fetched on its own.
 */
public class Level {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("medium_thumbnail")
    private String medium_thumbnail;
    /**
     * State code that the level list switches on (1 to 4); only 1 lets the user start the exam.
     */
    @SerializedName("available")
    private int available;
    @SerializedName("lessons_count")
    private int lessons_count;
    @SerializedName("seen_lessons_count")
    private int seen_lessons_count;
    @SerializedName("exam_id")
    private int exam_id;
    /**
     * A plain list; null when the key is absent, as in the levels list.
     */
    @SerializedName("lessons")
    private List<Lesson> lessons;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getMedium_thumbnail() {
        return medium_thumbnail;
    }

    public int getAvailable() {
        return available;
    }

    public int getLessons_count() {
        return lessons_count;
    }

    public int getSeen_lessons_count() {
        return seen_lessons_count;
    }

    public int getExam_id() {
        return exam_id;
    }

    public List<Lesson> getLessons() {
        return lessons;
    }
}
