/*
 * Holds one app entry as plain mutable state: an id, three platform link strings, a screenshots
 * value, a like count and a liked flag. The constructor sets every field, and the accessors read
 * or replace them one at a time with no checks, so any value, including null links, is kept as
 * given.
 */
package com.rendarex.islamicfiqh.model;

public class AppData {

    int id;
    String android_link;
    String ios_link;
    String windows_link;
    /**
     * Typed as Object, so it keeps whatever the caller or deserializer supplies. Readers must
     * check its runtime type before casting.
     */
    Object screenshots;
    int likes_count;
    boolean is_liked;

    public AppData(int id, String android_link, String ios_link, String windows_link, Object screenshots, int likes_count, boolean is_liked) {
        this.id = id;
        this.android_link = android_link;
        this.ios_link = ios_link;
        this.windows_link = windows_link;
        this.screenshots = screenshots;
        this.likes_count = likes_count;
        this.is_liked = is_liked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAndroid_link() {
        return android_link;
    }

    public void setAndroid_link(String android_link) {
        this.android_link = android_link;
    }

    public String getIos_link() {
        return ios_link;
    }

    public void setIos_link(String ios_link) {
        this.ios_link = ios_link;
    }

    public String getWindows_link() {
        return windows_link;
    }

    public void setWindows_link(String windows_link) {
        this.windows_link = windows_link;
    }

    public Object getScreenshots() {
        return screenshots;
    }

    public void setScreenshots(Object screenshots) {
        this.screenshots = screenshots;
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
