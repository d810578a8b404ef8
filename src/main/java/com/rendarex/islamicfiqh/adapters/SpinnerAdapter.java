package com.rendarex.islamicfiqh.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.rendarex.islamicfiqh.R;

import java.util.List;

/**
 * Spinner of plain strings; in the forms that use it directly, row 0 is the prompt. Every row, the
 * selected one included, is a TextView, so a caller can put an error on getSelectedView().
 */
public class SpinnerAdapter extends ArrayAdapter<String> {

    public SpinnerAdapter(List<String> items, Context context) {
        super(context, R.layout.spinner_text_item, items);
        setDropDownViewResource(R.layout.spinner_text_item);
    }
}
