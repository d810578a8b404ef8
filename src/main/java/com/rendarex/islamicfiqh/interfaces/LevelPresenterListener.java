/*
 * Requests one level by authorization token, language code and a boxed levelId.
 */
package com.rendarex.islamicfiqh.interfaces;

public interface LevelPresenterListener {
    void getLevel(String authorizationToken, String languageCode, Integer levelId);
}
