/*
 * Keeps the app's ad consent state behind lock, and canShowAds reads consentGiven under it, so
 * writers must hold the same lock for a change to be reliably seen. consentGiven starts false, so
 * ads stay off until something sets it.
 */
package com;

import java.util.concurrent.Executors;

/**
 * The app's consent state (plain stand-in: no consent service, no network). Ads may show only
 * with consent, which the stand-in never gives by itself (a test may set consentGiven).
 */
public final class AdConfig {
    public final Object lock = new Object();
    public boolean requested;
    public boolean consentGiven;
    /** One daemon thread for the consent request, so it never keeps the process alive. */
    public final TaskExecutor taskExecutor = new TaskExecutor(Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    }));

    public final boolean canShowAds() {
        synchronized (lock) {
            return consentGiven;
        }
    }
}
