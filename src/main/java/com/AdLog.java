/*
 * Logs an ad error message and its throwable at error level under the tag Ads.
 */
package com;

import android.util.Log;

/** Ad stand-in: logs ad errors. */
public final class AdLog {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
