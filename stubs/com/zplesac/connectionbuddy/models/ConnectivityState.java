// Stand-in for ConnectionBuddy's state (not served): the app reads value 1 as connected.
package com.zplesac.connectionbuddy.models;

public enum ConnectivityState {
    CONNECTED(1), DISCONNECTED(0);

    private final int value;

    ConnectivityState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
