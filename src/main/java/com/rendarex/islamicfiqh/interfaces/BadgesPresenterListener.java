/*
 * Requests my and closed badges, both with a token, a language code and a boxed, nullable
 * maxCount.
 */
package com.rendarex.islamicfiqh.interfaces;

public interface BadgesPresenterListener {
    void getBadges(String token, String langCode, Integer maxCount);
    void getClosedBadges(String token, String langCode, Integer maxCount);
}
