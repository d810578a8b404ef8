/*
 * Hosts the main menu: init shows a new MenuFragment inside frame_layout of the shared
 * fragment-viewer layout.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.fragments.MenuFragment;

public class MenuActivity extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_fragment_viewer;
    }

    @Override
    protected void init() {
        MenuFragment fragment = new MenuFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Pops the top back-stack entry, if there is one, before the replace; the replace itself
        // is not added to the back stack.
        fragmentManager.popBackStack();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout, fragment);
        fragmentTransaction.commit();
    }
}
