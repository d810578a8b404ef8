/*
 * Robolectric test that builds the main menu, clicks each of its six entries in turn and checks
 * which activity each click asked to start. Menu view ids and expected activity classes sit in two
 * parallel arrays matched by index.
 */
package com.rendarex.islamicfiqh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.rendarex.islamicfiqh.activity.DashboardActivity;
import com.rendarex.islamicfiqh.activity.FavouritesActivity;
import com.rendarex.islamicfiqh.activity.GuideActivity;
import com.rendarex.islamicfiqh.activity.LibraryActivity;
import com.rendarex.islamicfiqh.activity.LoginActivity;
import com.rendarex.islamicfiqh.activity.MenuActivity;
import com.rendarex.islamicfiqh.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J2: the main menu shows its entries, and each opens its hub. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void eachEntryOpensItsHub() {
        // setup() drives the activity through create, start and resume, so its views and click
        // listeners exist before findViewById is called.
        Activity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        int[] entries = {R.id.menu_library, R.id.menu_guide, R.id.menu_dashboard, R.id.menu_favourites,
                R.id.menu_settings, R.id.menu_login};
        Class<?>[] hubs = {LibraryActivity.class, GuideActivity.class, DashboardActivity.class,
                FavouritesActivity.class, SettingsActivity.class, LoginActivity.class};
        // getNextStartedActivity removes the oldest recorded start, so each pass reads only the
        // intent from its own click. The two arrays must keep the same length and order, or an
        // entry is checked against the wrong screen.
        for (int i = 0; i < entries.length; i++) {
            menu.findViewById(entries[i]).performClick();
            assertEquals(hubs[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
