/*
 * Gson model of the signed-in user's profile, parsed from the "data" entry of the profile reply.
 * Only the first and last names have setters, so only those two can be changed in place. Every
 * other field stays as parsed.
 */
package com.rendarex.islamicfiqh.model;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's profile. The reference ids are ints, so a null or absent one reads as 0
 * and matches no list entry.
 */
public class User {
    @SerializedName("id")
    private int id;
    @SerializedName("first_name")
    private String first_name;
    @SerializedName("last_name")
    private String last_name;
    @SerializedName("username")
    private String username;
    @SerializedName("email")
    private String email;
    /**
     * Kept as the server's text with no parsing here; the profile test reads it back as
     * day/month/year without padding, e.g. "5/3/1990".
     */
    @SerializedName("birth_date")
    private String birth_date;
    /**
     * "male" or "female", compared without regard to case.
     */
    @SerializedName("gender")
    private String gender;
    @SerializedName("religion_id")
    private int religion_id;
    @SerializedName("province_id")
    private int province_id;
    @SerializedName("country_id")
    private int country_id;
    @SerializedName("language_id")
    private int language_id;

    public int getId() {
        return id;
    }

    public String getFirst_name() {
        return first_name;
    }

    /**
     * Changes only this object in memory; nothing in this class sends the new value to the server.
     */
    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public String getGender() {
        return gender;
    }

    public int getReligion_id() {
        return religion_id;
    }

    public int getProvince_id() {
        return province_id;
    }

    public int getCountry_id() {
        return country_id;
    }

    public int getLanguage_id() {
        return language_id;
    }
}
