/*
 * Holds one author-style record: an id and title, six image-size strings, text fields for excerpt,
 * description, website, phones and faxes, and a list of items. Each item entry is a Gson
 * LinkedTreeMap from string keys to Item values, so the nested data stays keyed by name rather
 * than flattened into fields. The public constructor fills every field at once. The private
 * no-argument one leaves all fields at null or zero.
 */
package com.rendarex.islamicfiqh.model;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

public class Author {

    int id;
    String title;
    String small_thumbnail;
    String small_fit_rectangle_thumbnail;
    String medium_thumbnail;
    String medium_fit_thumbnail;
    String big_thumbnail;
    String big_header;
    String excerpt;
    String description;
    String website;
    /**
     * Phones and faxes are each one String, so more than one number stays in whatever text form it
     * arrived in. Nothing here splits it.
     */
    String phones;
    String faxes;

    public String getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getPhones() {
        return phones;
    }

    public void setPhones(String phones) {
        this.phones = phones;
    }

    public String getFaxes() {
        return faxes;
    }

    public void setFaxes(String faxes) {
        this.faxes = faxes;
    }

    /**
     * Each list element is its own map, so one author can carry several keyed groups of Item
     * values.
     */
    ArrayList<LinkedTreeMap<String , Item>> items;

    public Author(int id, String title, String small_thumbnail, String small_fit_rectangle_thumbnail, String medium_thumbnail, String medium_fit_thumbnail, String big_thumbnail, String big_header, String excerpt, String description, String website, String phones, String faxes, ArrayList<LinkedTreeMap<String, Item>> items) {
        this.id = id;
        this.title = title;
        this.small_thumbnail = small_thumbnail;
        this.small_fit_rectangle_thumbnail = small_fit_rectangle_thumbnail;
        this.medium_thumbnail = medium_thumbnail;
        this.medium_fit_thumbnail = medium_fit_thumbnail;
        this.big_thumbnail = big_thumbnail;
        this.big_header = big_header;
        this.excerpt = excerpt;
        this.description = description;
        this.website = website;
        this.phones = phones;
        this.faxes = faxes;
        this.items = items;
    }
    /**
     * Only reflection or code inside this class can call it. An instance made this way has null
     * strings, a null items list and an id of 0.
     */
    private Author() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSmall_thumbnail() {
        return small_thumbnail;
    }

    public void setSmall_thumbnail(String small_thumbnail) {
        this.small_thumbnail = small_thumbnail;
    }

    public String getSmall_fit_rectangle_thumbnail() {
        return small_fit_rectangle_thumbnail;
    }

    public void setSmall_fit_rectangle_thumbnail(String small_fit_rectangle_thumbnail) {
        this.small_fit_rectangle_thumbnail = small_fit_rectangle_thumbnail;
    }

    public String getMedium_thumbnail() {
        return medium_thumbnail;
    }

    public void setMedium_thumbnail(String medium_thumbnail) {
        this.medium_thumbnail = medium_thumbnail;
    }

    public String getMedium_fit_thumbnail() {
        return medium_fit_thumbnail;
    }

    public void setMedium_fit_thumbnail(String medium_fit_thumbnail) {
        this.medium_fit_thumbnail = medium_fit_thumbnail;
    }

    public String getBig_thumbnail() {
        return big_thumbnail;
    }

    public void setBig_thumbnail(String big_thumbnail) {
        this.big_thumbnail = big_thumbnail;
    }

    public String getBig_header() {
        return big_header;
    }

    public void setBig_header(String big_header) {
        this.big_header = big_header;
    }

    /**
     * Returns the stored list itself, not a copy, so additions or removals made by the caller show
     * up in this author.
     */
    public ArrayList<LinkedTreeMap<String, Item>> getItems() {
        return items;
    }

    public void setItems(ArrayList<LinkedTreeMap<String, Item>> items) {
        this.items = items;
    }
}
