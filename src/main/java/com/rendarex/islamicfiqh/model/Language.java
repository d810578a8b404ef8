package com.rendarex.islamicfiqh.model;

/**
 * One entry of the "data" list from GET languages. Field names are the JSON keys.
 */
public class Language {

    int id;
    String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
