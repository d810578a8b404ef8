package com.rendarex.islamicfiqh.adapters;

import android.content.Context;

import com.rendarex.islamicfiqh.model.SearchItem;

import java.util.List;

/**
 * The search results list. ItemsAdapter already shows search rows, so this is that adapter under
 * the name the search screen uses; its OnItemClickListener is ItemsAdapter's.
 */
public class SearchAdapter extends ItemsAdapter {

    public SearchAdapter(Context context, List<SearchItem> list, OnItemClickListener onItemClickListener) {
        super(context, list, onItemClickListener);
    }
}
