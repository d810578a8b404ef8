package com.rendarex.islamicfiqh.interfaces;

public interface LevelsPresenterListener {
    /**
     * There is no page argument, so the level list is requested without paging.
     */
    void getLevels(String locale, String q);
}
