package com.rendarex.islamicfiqh.utils;

import android.content.Context;

import com.squareup.picasso.Picasso;

public class CustomPicasso {
    /**
     * Builds a fresh instance with default settings on every call; nothing is reused between
     * calls.
     */
    public static Picasso picasso(Context c){

        Picasso picasso = new Picasso.Builder(c).build();

        return picasso;

    }
}
