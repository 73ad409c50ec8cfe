/*
 * Posts the callback to the main looper's queue instead of running it inline. setLoading therefore
 * returns first, and onNoFill runs on a later main-thread turn, even when setLoading is called
 * from the main thread.
 */
package com.lorlatra.photoblendeditor.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Banner ad slot (plain stand-in: no network, no real ads): it never fills and runs onNoFill on the main thread. */
public class CustomAdMobBanner extends FrameLayout {
    public CustomAdMobBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setLoading(Runnable onNoFill) {
        new Handler(Looper.getMainLooper()).post(onNoFill);
    }
}
