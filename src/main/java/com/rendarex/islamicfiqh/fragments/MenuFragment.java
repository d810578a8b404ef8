package com.rendarex.islamicfiqh.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rendarex.islamicfiqh.R;

/**
 * The main menu: one entry for each hub that no other screen opens.
 */
public class MenuFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        return view;
    }

    private void open(View view, int entryId, final Class<?> screen) {
        view.findViewById(entryId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View entry) {
                startActivity(new Intent(getActivity(), screen));
            }
        });
    }
}
