/*
 * Groups author lists and source lists under string keys, tagged with a slug. Sources reuse the
 * Author type, so both maps hold the same record shape. The getters return the stored maps
 * directly, so edits made through them change this object.
 */
package com.rendarex.islamicfiqh.model;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

public class ItemTypes {

    String slug;
    LinkedTreeMap<String, ArrayList<Author>> authors;
    LinkedTreeMap<String, ArrayList<Author>> sources;

    public ItemTypes(String slug, LinkedTreeMap<String, ArrayList<Author>> authors, LinkedTreeMap<String, ArrayList<Author>> sources) {
        this.slug = slug;
        this.authors = authors;
        this.sources = sources;
    }

    public LinkedTreeMap<String, ArrayList<Author>> getSources() {
        return sources;
    }

    public void setSources(LinkedTreeMap<String, ArrayList<Author>> sources) {
        this.sources = sources;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public LinkedTreeMap<String, ArrayList<Author>> getAuthors() {
        return authors;
    }

    public void setAuthors(LinkedTreeMap<String, ArrayList<Author>> authors) {
        this.authors = authors;
    }
}
