package com.rendarex.islamicfiqh.model;

/**
 * One entry of the "data" list from GET religions. Unlike Language and Province, the shown text
 * is under "title", not "name".
 */
public class Religion {

    int id;
    String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
