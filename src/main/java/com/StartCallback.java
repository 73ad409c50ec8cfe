package com;

import android.app.Activity;

/**
 * Told on the main thread that the consent request is done (stand-in: there is no consent form to
 * show); marks the request finished.
 */
public final class StartCallback implements Runnable {
    public final Activity activity;

    public StartCallback(Activity activity, ActivityRef formListener) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The cast requires AdHelper's payload to be an AdConfig.
        AdConfig config = (AdConfig) AdHelper.getInstance(activity).payload;
        // Clears requested under config.lock, so the change does not race other code that holds
        // that lock.
        synchronized (config.lock) {
            config.requested = false;
        }
    }
}
