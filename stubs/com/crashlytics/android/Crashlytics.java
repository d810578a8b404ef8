// Stand-in for Crashlytics (not served): no crash-reporting service here, so a reported
// exception goes to the device log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "Logged exception", throwable);
    }
}
