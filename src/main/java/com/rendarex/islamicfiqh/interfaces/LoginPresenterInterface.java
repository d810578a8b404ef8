/*
 * Offers three login paths that share a Context: email and password, a social provider token, and
 * Twitter.
 */
package com.rendarex.islamicfiqh.interfaces;

import android.content.Context;

public interface LoginPresenterInterface {
    void login(Context context, String email, String password);
    void socialLogin(Context context, String provider, String socialToken, String deviceType, String mobileToken, String languageCode);
    /**
     * Unlike socialLogin, this needs a token secret beside the Twitter token.
     */
    void twitterLogin(Context context, String provider, String twitterToken, String twitterTokenSecret, String deviceType, String mobileToken, String languageCode);
}
