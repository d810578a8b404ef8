package com.rendarex.islamicfiqh.interfaces;

public interface LevelsPresenterListener {
    /**
     * There is no count argument, so the whole level list is requested.
     */
    void getLevels(String authorizationToken, String languageCode);
}
