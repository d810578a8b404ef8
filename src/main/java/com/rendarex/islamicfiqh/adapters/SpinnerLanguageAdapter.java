package com.rendarex.islamicfiqh.adapters;

import android.content.Context;

import java.util.Arrays;

/**
 * Spinner of the language names shown in Settings, in SpinnerAdapter's rows. A row's position is
 * the language index that the settings store.
 */
public class SpinnerLanguageAdapter extends SpinnerAdapter {

    public SpinnerLanguageAdapter(String[] languages, Context context) {
        super(Arrays.asList(languages), context);
    }
}
