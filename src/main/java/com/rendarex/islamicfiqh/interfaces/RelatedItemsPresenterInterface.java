package com.rendarex.islamicfiqh.interfaces;

import android.content.Context;

public interface RelatedItemsPresenterInterface {
    /**
     * type comes last here, after Context and the primitive itemId.
     */
    void getRelatedItems(Context context, int itemId, String type);
}
