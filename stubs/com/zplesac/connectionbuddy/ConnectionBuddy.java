// Stand-in for ConnectionBuddy (not served): while an object is registered, every system
// connectivity broadcast (CONNECTIVITY_ACTION) is turned into a ConnectivityEvent read from
// ConnectivityManager's active network and handed to its listener. init(configuration) must run
// first (the application does it).
package com.zplesac.connectionbuddy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zplesac.connectionbuddy.interfaces.ConnectivityChangeListener;
import com.zplesac.connectionbuddy.models.ConnectivityEvent;
import com.zplesac.connectionbuddy.models.ConnectivityState;

import java.util.HashMap;
import java.util.Map;

public class ConnectionBuddy {

    private static final ConnectionBuddy INSTANCE = new ConnectionBuddy();

    private ConnectionBuddyConfiguration configuration;
    private final Map<Object, BroadcastReceiver> receivers = new HashMap<>();

    public static ConnectionBuddy getInstance() {
        return INSTANCE;
    }

    public void init(ConnectionBuddyConfiguration configuration) {
        this.configuration = configuration;
    }

    public void registerForConnectivityEvents(Object object, final ConnectivityChangeListener listener) {
        unregisterFromConnectivityEvents(object);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = manager.getActiveNetworkInfo();
                listener.onConnectionChange(new ConnectivityEvent(network != null && network.isConnected()
                        ? ConnectivityState.CONNECTED : ConnectivityState.DISCONNECTED));
            }
        };
        receivers.put(object, receiver);
        configuration.context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregisterFromConnectivityEvents(Object object) {
        BroadcastReceiver receiver = receivers.remove(object);
        if (receiver != null)
            configuration.context.unregisterReceiver(receiver);
    }
}
