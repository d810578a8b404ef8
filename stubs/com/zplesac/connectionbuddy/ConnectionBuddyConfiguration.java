// Stand-in for ConnectionBuddy's configuration (not served): the application context that
// connectivity receivers are registered on.
package com.zplesac.connectionbuddy;

import android.content.Context;

public class ConnectionBuddyConfiguration {

    final Context context;

    private ConnectionBuddyConfiguration(Context context) {
        this.context = context;
    }

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public ConnectionBuddyConfiguration build() {
            return new ConnectionBuddyConfiguration(context);
        }
    }
}
