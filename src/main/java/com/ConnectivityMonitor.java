/*
 * Holds a context, the listeners to tell about connectivity changes and the last known connected
 * state. Each broadcast the receiver gets posts a ConnectivityTask of kind 2 through
 * MainThread.get(), so the recheck runs there rather than inside onReceive.
 */
package com;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

/** Tracks whether the device has a connected network; ConnectivityTask registers, rechecks and unregisters it. */
public final class ConnectivityMonitor {
    /** Hears the new state when connectivity changes. */
    public interface Listener {
        void onConnectivityChanged(boolean isConnected);
    }

    public final Context context;
    /**
     * ConnectivityNotifier iterates this list with for-each, so adding or removing a listener
     * while it runs throws ConcurrentModificationException.
     */
    public final ArrayList<Listener> listeners = new ArrayList<>();
    public boolean isConnected;
    public boolean registered;
    /** Each connectivity broadcast posts a recheck. */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MainThread.get().post(new ConnectivityTask(ConnectivityMonitor.this, 2));
        }
    };

    public ConnectivityMonitor(Context context) {
        this.context = context;
    }

    public final boolean checkConnected() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network yields a null NetworkInfo, which counts as disconnected rather than
        // throwing.
        return info != null && info.isConnected();
    }
}
