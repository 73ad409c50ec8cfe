/*
 * Builds a Toast from the view's context without showing it, so the caller must call show.
 */
package com;

import android.view.View;
import android.widget.Toast;

/** A short message over a view's window, shown as a Toast (LENGTH_SHORT short, else long). */
public final class MessageBar {
    public static final int LENGTH_SHORT = -1;

    public static Toast make(View view, CharSequence text, int duration) {
        // Any other duration, zero included, gives the long toast.
        return Toast.makeText(view.getContext(), text, duration == LENGTH_SHORT ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
    }
}
