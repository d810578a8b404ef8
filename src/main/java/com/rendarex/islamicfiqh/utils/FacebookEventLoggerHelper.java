/*
 * Wraps one static app-events logger; init must run before setEvent, or the logger is still null.
 */
package com.rendarex.islamicfiqh.utils;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

public class FacebookEventLoggerHelper {
    private static AppEventsLogger mEventsLogger;
    public static void init(Context context) {
        mEventsLogger = AppEventsLogger.newLogger(context);
    }

    /**
     * The context argument is not used; the logger stored by init sends the event.
     */
    public static void setEvent(Context mContext, String event,Bundle bundle ) {
        mEventsLogger.logEvent(event, bundle);

    }



}
