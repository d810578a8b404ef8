package com.rendarex.islamicfiqh.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.fragments.FavouriteItemFragment;
import com.rendarex.islamicfiqh.fragments.FavouriteLessonFragment;

/**
 * The user's favourites (main menu): the favourite items above the favourite lessons. Each tab
 * fetches its own rows, so it is handed no rows to start from.
 */
public class FavouritesActivity extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_favourites;
    }

    @Override
    protected void init() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.items_frame, withNoRows(new FavouriteItemFragment()))
                .replace(R.id.lessons_frame, withNoRows(new FavouriteLessonFragment()))
                .commit();
    }

    private Fragment withNoRows(Fragment fragment) {
        Bundle arguments = new Bundle();
        arguments.putString("list data", "[]");
        fragment.setArguments(arguments);
        return fragment;
    }
}
