package com.rendarex.islamicfiqh.interfaces;

import android.content.Context;

public interface RelatedItemsPresenterInterface {
    /**
     * locale comes last here, after Context and the primitive itemId.
     */
    void getRelatedItems(Context context, int itemId, String locale);
}
