/*
 * Lets pager code read each card view, the page count and the base elevation.
 */
package com.rendarex.islamicfiqh.adapters;

import android.support.v7.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
