/*
 * Requests a page of items filtered by a type String and a query String.
 */
package com.rendarex.islamicfiqh.interfaces;

import android.content.Context;

public interface ItemsPresenterInterface {
    void getItems(Context context, String type, String query, int page);
}
