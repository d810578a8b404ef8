// Stand-in for the Facebook app-events logger: nothing is sent anywhere; each event is written to
// the device log and kept in memory, in order, in EVENTS.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {

    /** Every event logged since the process started: its name and a copy of its parameters. */
    public static final List<Pair<String, Bundle>> EVENTS = new ArrayList<>();

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        Bundle copy = parameters == null ? new Bundle() : new Bundle(parameters);
        EVENTS.add(new Pair<>(eventName, copy));
        Log.i("AppEventsLogger", eventName + " " + copy);
    }
}
