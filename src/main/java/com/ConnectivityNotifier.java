/*
 * Carries its own copy of the connected state, so every listener gets the same value.
 */
package com;

/** Posted on a connectivity change; kind 1 tells the monitor's listeners the new state. */
public final class ConnectivityNotifier implements Runnable {
    public final ConnectivityMonitor monitor;
    public final boolean isConnected;
    public final int kind;

    public ConnectivityNotifier(ConnectivityMonitor monitor, boolean isConnected, int kind) {
        this.monitor = monitor;
        this.isConnected = isConnected;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                // Listeners are called in list order. Any kind other than 1 makes run do nothing.
                for (ConnectivityMonitor.Listener listener : monitor.listeners) {
                    listener.onConnectivityChanged(isConnected);
                }
        }
    }
}
