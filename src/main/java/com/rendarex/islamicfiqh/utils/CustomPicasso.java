package com.rendarex.islamicfiqh.utils;

import android.content.Context;

import com.squareup.picasso.Picasso;

public class CustomPicasso {
    /**
     * Returns the one shared instance, built with default settings on the first call, so every
     * load goes through the same threads and memory cache.
     */
    public static Picasso picasso(Context c){

        return Picasso.with(c);

    }
}
