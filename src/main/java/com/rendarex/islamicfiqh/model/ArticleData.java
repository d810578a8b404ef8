/*
 * Carries one article: its id, content text, an audio flag, three attachment strings, a like count
 * and a liked flag. The constructor sets these and the setters change them, without validation.
 * The content URL is the only field outside the constructor, so it starts as null and only
 * setContent_url gives it a value.
 */
package com.rendarex.islamicfiqh.model;

public class ArticleData {

    int id;
    String content;
    /**
     * Stored as an int rather than a boolean, so callers compare it to a number themselves. The
     * class attaches no meaning to any particular value.
     */
    int has_audio;
    String word_attachment;
    String pdf_attachment;
    String audio_attachment;
    int likes_count;
    boolean is_liked;

    public ArticleData(int id, String content, int has_audio, String word_attachment, String pdf_attachment
            , String audio_attachment, int likes_count, boolean is_liked) {
        this.id = id;
        this.content = content;
        this.has_audio = has_audio;
        this.word_attachment = word_attachment;
        this.pdf_attachment = pdf_attachment;
        this.audio_attachment = audio_attachment;
        this.likes_count = likes_count;
        this.is_liked = is_liked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWord_attachment() {
        return word_attachment;
    }

    public void setWord_attachment(String word_attachment) {
        this.word_attachment = word_attachment;
    }

    public String getPdf_attachment() {
        return pdf_attachment;
    }

    public void setPdf_attachment(String pdf_attachment) {
        this.pdf_attachment = pdf_attachment;
    }

    public String getAudio_attachment() {
        return audio_attachment;
    }

    public void setAudio_attachment(String audio_attachment) {
        this.audio_attachment = audio_attachment;
    }

    public int getHas_audio() {
        return has_audio;
    }

    public void setHas_audio(int has_audio) {
        this.has_audio = has_audio;
    }

    public boolean is_liked() {
        return is_liked;
    }

    public void setIs_liked(boolean is_liked) {
        this.is_liked = is_liked;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public void setLikes_count(int likes_count) {
        this.likes_count = likes_count;
    }

    /**
     * Declared after the accessors and left out of the constructor, so a freshly constructed
     * article has a null URL until setContent_url is called.
     */
    private String content_url;

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }
}
