package com.rendarex.islamicfiqh.interfaces;

public interface BadgesPresenterListener {
    void getBadges(String locale, String q, Integer page);
    /**
     * Both methods take identical arguments. Only the method called, not a parameter, selects the
     * closed list.
     */
    void getClosedBadges(String locale, String q, Integer page);
}
