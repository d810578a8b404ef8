package com.rendarex.islamicfiqh.component;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A LinearLayoutManager that zooms the child nearest the centre of the list: a child at the
 * centre is full size, and children shrink as they move towards the edges, after every layout and
 * scroll.
 */
public class CenterZoomLayoutManager extends LinearLayoutManager {

    /**
     * How much a child shrinks at most, as a share of its size.
     */
    private static final float SHRINK_AMOUNT = 0.15f;
    /**
     * The distance from the centre, as a share of half the list, at which the shrinking is full.
     */
    private static final float SHRINK_DISTANCE = 0.9f;

    public CenterZoomLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        zoomChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        zoomChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        zoomChildren();
        return scrolled;
    }

    private void zoomChildren() {
        boolean horizontal = getOrientation() == HORIZONTAL;
        float midpoint = (horizontal ? getWidth() : getHeight()) / 2.f;
        float fullShrinkDistance = SHRINK_DISTANCE * midpoint;
        // Before the first layout the list has no size, and there is nothing to zoom.
        if (fullShrinkDistance <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMidpoint = horizontal
                    ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.f;
            float distance = Math.min(fullShrinkDistance, Math.abs(midpoint - childMidpoint));
            float scale = 1.f - SHRINK_AMOUNT * distance / fullShrinkDistance;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
