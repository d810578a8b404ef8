package com.rendarex.islamicfiqh.adapters;

import android.content.Context;

import com.rendarex.islamicfiqh.model.Gift;

import java.util.List;

/**
 * Gifts in the same thumbnail and title cells as badges. The caller keeps the list and notifies
 * the adapter.
 */
public class GiftsAdapter extends BadgesAdapter {

    public GiftsAdapter(Context context, List<Gift> list) {
        super(context, list);
    }
}
