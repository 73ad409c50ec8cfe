/*
 * Each call builds a new Handler on the main looper.
 */
package com;

import android.os.Handler;
import android.os.Looper;

/** Posts work to the main thread. */
public final class MainThread {
    public static Handler get() {
        return new Handler(Looper.getMainLooper());
    }
}
