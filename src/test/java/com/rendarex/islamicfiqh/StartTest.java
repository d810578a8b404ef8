/*
 * Finds the app's one MAIN/LAUNCHER activity through the package manager and starts it in
 * Robolectric with native graphics. It then draws the window into a PNG, clicks two image views on
 * that screen and checks which activity each click starts. Both clicks use the same launcher
 * instance, so the intents they start queue up on one shadow in click order.
 */
package com.rendarex.islamicfiqh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.rendarex.islamicfiqh.activity.LoginActivity;
import com.rendarex.islamicfiqh.activity.MenuActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J1: the manifest's launcher starts, its screen is written to target/launcher.png, and it opens
 * the main menu and the login screen. This is also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartTest {

    @Test
    public void launcherShowsAndOpensTheMainMenu() throws Exception {
        // setPackage limits the query to this app, so launcher entries from any other package
        // cannot match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.rendarex.islamicfiqh");
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // A second launcher entry in the manifest fails here rather than letting get(0) pick one
        // of them.
        assertEquals(1, launchers.size());
        // asSubclass throws ClassCastException if the manifest names a class that is not an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name)
                .asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the window is laid out
        // before it is measured below.
        Activity activity = Robolectric.buildActivity(launcher).setup().get();

        View screen = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this relies on that layout. At mdpi, 1
        // dp is 1 px, so the configured screen is 360 by 640 px.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels are drawn only because NATIVE graphics mode is on.
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create parent directories, so target must already exist under
        // the working directory.
        try (FileOutputStream out = new FileOutputStream(new File("target", "launcher.png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        activity.findViewById(R.id.mainMenu_imageView).performClick();
        // getNextStartedActivity removes the intent it returns, so the check after the next click
        // sees only that click's intent.
        assertEquals(MenuActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.login_imageView).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
