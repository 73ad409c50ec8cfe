/*
 * A single static reference to an activity, null until code assigns it.
 */
package com;

import android.app.Activity;

/** The start menu activity, kept for code that needs the running screen. */
public final class AppContextHolder {
    public static Activity currentActivity;
}
