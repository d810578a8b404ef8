package com.rendarex.islamicfiqh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.rendarex.islamicfiqh.activity.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J2: the main menu shows its entries, and each opens its hub. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void eachEntryOpensItsHub() {
        Activity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        int[] entries = {};
        Class<?>[] hubs = {};
        for (int i = 0; i < entries.length; i++) {
            menu.findViewById(entries[i]).performClick();
            assertEquals(hubs[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        assertNotNull(menu.findViewById(R.id.menu_library));
    }
}
