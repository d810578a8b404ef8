package com.rendarex.islamicfiqh.interfaces;

public interface SearchPresenterListener {

    /**
     * maxCount leads here, unlike presenters where the token comes first. type and text are
     * adjacent Strings.
     */
    void search(int maxCount, String type, String text, String authToken, String  languageCode);

}
