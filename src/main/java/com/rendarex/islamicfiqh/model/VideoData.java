package com.rendarex.islamicfiqh.model;

/**
 * The "data" object under an item's "videos" key. Field names are the JSON keys (Gson's default
 * naming). is_liked stays package-private because Item reads the field directly.
 */
public class VideoData {

    int id;
    /**
     * YouTube URL; the details screen plays the id after "v=".
     */
    String link;
    int likes_count;
    boolean is_liked;

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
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
}
