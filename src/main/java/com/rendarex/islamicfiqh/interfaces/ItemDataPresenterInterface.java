/*
 * Requests a single item by a primitive int id, with an Android Context.
 */
package com.rendarex.islamicfiqh.interfaces;

import android.content.Context;

public interface ItemDataPresenterInterface {
    void getItem(Context context, int id);
}
