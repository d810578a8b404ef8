/*
 * Describes one card item: an id, a description, six image-size strings, a download URL, a like
 * count and a liked flag. All fields come in through a single constructor and can later be swapped
 * one by one through setters, with no checks on ranges or nulls. The liked flag has two read
 * methods that return the same field.
 */
package com.rendarex.islamicfiqh.model;

public class CardData {

    int id;
    String small_thumbnail;
    String small_fit_rectangle_thumbnail;
    String medium_thumbnail;
    String medium_fit_thumbnail;
    String big_thumbnail;
    String big_header;
    String download_url;
    /**
     * Plain int with no lower bound enforced, so a setter call can leave it negative or out of
     * step with is_liked.
     */
    int likes_count;
    boolean is_liked;
    String description;

    /**
     * Parameter order differs from field order: description is the second argument, right after
     * id, not the last. For example, new CardData(7, "text", ...) stores "text" as the
     * description, not as a thumbnail, so positional calls must put the description there.
     */
    public CardData(int id, String description, String small_thumbnail, String small_fit_rectangle_thumbnail, String medium_thumbnail, String medium_fit_thumbnail, String big_thumbnail, String big_header, String download_url, int likes_count, boolean is_liked) {
        this.id = id;
        this.small_thumbnail = small_thumbnail;
        this.small_fit_rectangle_thumbnail = small_fit_rectangle_thumbnail;
        this.medium_thumbnail = medium_thumbnail;
        this.medium_fit_thumbnail = medium_fit_thumbnail;
        this.big_thumbnail = big_thumbnail;
        this.big_header = big_header;
        this.download_url = download_url;
        this.likes_count = likes_count;
        this.is_liked = is_liked;
        this.description = description;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public void setLikes_count(int likes_count) {
        this.likes_count = likes_count;
    }

    public boolean is_liked() {
        return is_liked;
    }

    public void setIs_liked(boolean is_liked) {
        this.is_liked = is_liked;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the same field as is_liked(). The two differ only in name, so either can be used,
     * and both change together through setIs_liked.
     */
    public boolean isIs_liked() {
        return is_liked;
    }
}
