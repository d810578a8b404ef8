package com.rendarex.islamicfiqh.model;

/**
 * One entry of the "data" list under a country's "provinces" key. Field names are the JSON keys.
 */
public class Province {

    int id;
    String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
