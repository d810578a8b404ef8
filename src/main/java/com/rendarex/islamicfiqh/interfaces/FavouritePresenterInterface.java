package com.rendarex.islamicfiqh.interfaces;

import android.content.Context;

public interface FavouritePresenterInterface {
    void getFavouriteList(Context context, String token, int page);
    /**
     * itemId precedes token here, the reverse of getFavouriteList, which takes token before page.
     */
    void addToFavourite(Context context, int itemId, String token);
    void removeFromFavourite(Context context, int itemId, String token);
}
