package com.rendarex.islamicfiqh.adapters;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transformer for a card pager: the centred card is full size and its neighbours shrink a
 * little as they move away.
 */
public class ShadowTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        // position is 0 for the centred page and -1 or 1 one page away.
        float scale = 1f - (1f - MIN_SCALE) * Math.min(1f, Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
