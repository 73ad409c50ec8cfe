package com;

import android.view.View;
import android.widget.Toast;

/** A short message over a view's window, shown as a Toast (duration -1 short, else long). */
public final class MessageBar {
    public static Toast make(View view, CharSequence text, int duration) {
        return Toast.makeText(view.getContext(), text, duration == -1 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
    }
}
