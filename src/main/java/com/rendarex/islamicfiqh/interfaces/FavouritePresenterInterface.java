package com.rendarex.islamicfiqh.interfaces;

import android.content.Context;

public interface FavouritePresenterInterface {
    void getFavouriteList(Context context, String type, int page);
    /**
     * itemId precedes type here, the reverse of getFavouriteList, which takes type before page.
     */
    void addToFavourite(Context context, int itemId, String type);
    void removeFromFavourite(Context context, int itemId, String type);
}
