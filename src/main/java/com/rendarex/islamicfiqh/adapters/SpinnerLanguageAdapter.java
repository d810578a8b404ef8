package com.rendarex.islamicfiqh.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.rendarex.islamicfiqh.R;

/**
 * Spinner of the language names shown in Settings. A row's position is the language index that
 * the settings store.
 */
public class SpinnerLanguageAdapter extends ArrayAdapter<String> {

    public SpinnerLanguageAdapter(String[] languages, Context context) {
        super(context, R.layout.spinner_text_item, languages);
        setDropDownViewResource(R.layout.spinner_text_item);
    }
}
