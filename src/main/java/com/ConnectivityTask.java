/*
 * Runs one step of connectivity tracking for a monitor, chosen by action. Action 0 records the
 * current state and registers the monitor's receiver for connectivity broadcasts. Action 1
 * unregisters it. Any other value rechecks the state and sends a notification when it has changed.
 */
package com;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

public final class ConnectivityTask implements Runnable {
    public final ConnectivityMonitor monitor;
    public final int action;
    public ConnectivityTask(ConnectivityMonitor connectivityMonitor, int action) {
        this.action=action;
        monitor=connectivityMonitor;
    }

    @Override
    public final void run() {
         switch(action) {
            case 0: {
                // Sampling before registering gives the later change check a baseline.
                monitor.isConnected = monitor.checkConnected();
                try {
                    monitor.context.registerReceiver(monitor.receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                    monitor.registered = true;
                }
                catch (SecurityException e) {
                    if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
                        Log.w("ConnectivityMonitor", "Failed to register", e);
                    }
                    // Left false on failure so that action 1 skips unregistering.
                    monitor.registered = false;
                }
                return;
                }
             // The default label matches any action other than 0 and 1, even though case 1 is
             // written after it.
             default: {
                 boolean previouslyConnected = monitor.isConnected;
                 monitor.isConnected = monitor.checkConnected();
                 if (previouslyConnected != monitor.isConnected) {
                     if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
                         Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + monitor.isConnected);
                     }
                     // Posted to the main thread only when the state flipped, so repeated
                     // broadcasts with the same state cause no notification.
                     MainThread.get().post(new ConnectivityNotifier(monitor, monitor.isConnected,1));
                 }
                 return;
             }
             case 1: {
                 if (!monitor.registered) return;
                 monitor.registered = false;
                 monitor.context.unregisterReceiver(monitor.receiver);
                 return;
             }
        }
    }
}
