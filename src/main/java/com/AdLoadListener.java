/*
 * Listener holding a target. The kind constructor passes only the target on, and onAdFailedToLoad
 * logs the error text at info level under the HomeFragment tag.
 */
package com;

import android.util.Log;

/** Listener on a target; kind 2 is the home screen's native-ad failure callback (stand-in: logs it). */
public final class AdLoadListener {
    public final Object target;

    public AdLoadListener(Object target) {
        this.target = target;
    }

    public AdLoadListener(Object target, int kind) {
        this(target);
    }

    public final void onAdFailedToLoad(String error) {
        Log.i("HomeFragment", "Native ad failed to load: " + error);
    }
}
