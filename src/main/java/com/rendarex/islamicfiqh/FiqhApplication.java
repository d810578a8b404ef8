package com.rendarex.islamicfiqh;

import android.app.Application;

import com.rendarex.islamicfiqh.utils.FacebookEventLoggerHelper;
import com.zplesac.connectionbuddy.ConnectionBuddy;
import com.zplesac.connectionbuddy.ConnectionBuddyConfiguration;

/**
 * The application: keeps its instance for code without a context (ApiClient) and initialises the
 * helpers that the screens expect ready.
 */
public class FiqhApplication extends Application {

    private static FiqhApplication instance;

    public static FiqhApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FacebookEventLoggerHelper.init(this);
        ConnectionBuddy.getInstance().init(new ConnectionBuddyConfiguration.Builder(this).build());
    }
}
