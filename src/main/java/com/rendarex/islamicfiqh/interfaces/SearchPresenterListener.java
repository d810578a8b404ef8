package com.rendarex.islamicfiqh.interfaces;

public interface SearchPresenterListener {

    /**
     * page leads here, unlike presenters where locale comes first. entity and keyword are adjacent
     * Strings.
     */
    void search(int page, String entity, String keyword, String locale, String  q);

}
