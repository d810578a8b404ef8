package com.rendarex.islamicfiqh.model;

/**
 * The "data" object under an item's "audios" key. Field names are the JSON keys (Gson's default
 * naming). is_liked stays package-private because Item reads the field directly.
 */
public class AudioData {

    int id;
    /**
     * URL of the audio file that the details screen plays.
     */
    String file;
    int likes_count;
    boolean is_liked;

    public int getId() {
        return id;
    }

    public String getFile() {
        return file;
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
