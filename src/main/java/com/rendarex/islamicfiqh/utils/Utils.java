/*
 * Static Android helpers for device identifiers, toasts and dialogs, screen size, and
 * null-tolerant HTML parsing.
 */
package com.rendarex.islamicfiqh.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.rendarex.islamicfiqh.R;

public class Utils {

    /**
     * Returns the ANDROID_ID secure setting, not a push token.
     */
    public static String getDeviceToken(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

    }

    /**
     * Ignores the context and asks the shared FirebaseInstanceId instance for its token.
     */
    public static String getFCMToken(Context context) {
        return FirebaseInstanceId.getInstance().getToken();
    }

    public static void showMustLoginDialog(Context context) {
        new AlertDialog.Builder(context).setMessage(R.string.loginFirst).setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();

    }

    /**
     * Returns {width, height} in pixels, so index 0 is the width.
     */
    public static int[] getScreenSizes(Activity activity) {

        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        int width = size.x;
        int height = size.y;

        return new int[]{width, height};
    }


    @SuppressLint("NewApi")
    public static Spanned fromHtml(String source) {
        // API 24 and above need the overload with flags; LEGACY mode keeps the old parsing
        // behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A null source becomes "", so callers may pass null and get an empty Spanned.
            return Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(source == null ? "" : source);
        }
    }

}
