/*
 * Inflates the menu layout and makes each of six entries start its own activity when tapped.
 * onCreateView hands every entry id and activity class to open, which attaches a click listener
 * that starts that activity from the fragment's host.
 */
package com.rendarex.islamicfiqh.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.activity.DashboardActivity;
import com.rendarex.islamicfiqh.activity.FavouritesActivity;
import com.rendarex.islamicfiqh.activity.GuideActivity;
import com.rendarex.islamicfiqh.activity.LibraryActivity;
import com.rendarex.islamicfiqh.activity.LoginActivity;
import com.rendarex.islamicfiqh.activity.SettingsActivity;

/**
 * The main menu: one entry for each hub that no other screen opens.
 */
public class MenuFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        open(view, R.id.menu_library, LibraryActivity.class);
        open(view, R.id.menu_guide, GuideActivity.class);
        open(view, R.id.menu_dashboard, DashboardActivity.class);
        open(view, R.id.menu_favourites, FavouritesActivity.class);
        open(view, R.id.menu_settings, SettingsActivity.class);
        open(view, R.id.menu_login, LoginActivity.class);
        return view;
    }

    /**
     * Every id passed must exist in fragment_menu, since findViewById would return null and
     * setOnClickListener would then throw; screen is final so the listener can capture it.
     */
    private void open(View view, int entryId, final Class<?> screen) {
        view.findViewById(entryId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View entry) {
                // getActivity() is read at tap time, so the intent uses whichever activity hosts
                // the fragment when the entry is tapped.
                startActivity(new Intent(getActivity(), screen));
            }
        });
    }
}
