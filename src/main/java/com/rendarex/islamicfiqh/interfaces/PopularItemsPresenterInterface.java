/*
 * Requests a page of popular items of a given type String.
 */
package com.rendarex.islamicfiqh.interfaces;

import android.content.Context;

public interface PopularItemsPresenterInterface {
    void getPopularItems(Context context, String type, int page);
}
