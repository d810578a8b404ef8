package com.rendarex.islamicfiqh.interfaces;

import android.content.Context;

public interface LoginPresenterInterface {
    void login(Context context, String email, String password);
    void socialLogin(Context context, String name, String provider, String providerId, String email, String photo);
    /**
     * socialLogin and twitterLogin take many adjacent String arguments. Their order must match
     * exactly, because swaps compile silently.
     */
    void twitterLogin(Context context, String name, String email, String photo, String username, String twitterId, String twitterToken);
}
