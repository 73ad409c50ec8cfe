/*
 * Runnable that reposts itself to show the splash titles. Progress between runs lives in
 * WelcomeActivity.titleIndex, so two posted instances would step through the titles twice as fast.
 */
package com;

import android.os.Handler;

import com.lorlatra.photoblendeditor.CustomText.ScaleTextView;
import com.lorlatra.photoblendeditor.ui.WelcomeActivity;

/**
 * Shows the splash titles one after another on the title view, one every 800 ms, until count
 * titles were shown or the splash is closing.
 */
public final class StartRunnable implements Runnable {
    public final WelcomeActivity activity;
    public final Handler handler;
    public final ScaleTextView textView;
    public final int count;

    public StartRunnable(WelcomeActivity activity, Handler handler, ScaleTextView textView, int count, boolean unused) {
        this.activity = activity;
        this.handler = handler;
        this.textView = textView;
        this.count = count;
    }

    @Override
    public final void run() {
        // Stopping means not reposting, and checking isFinishing keeps the runnable off the views
        // of a closing activity.
        if (activity.isFinishing() || activity.titleIndex >= count) {
            return;
        }
        // The modulo lets count exceed the titles array: with 3 titles and count 5, indexes 0, 1,
        // 2, 0, 1 are shown.
        textView.textHolder.animateText(activity.titles[activity.titleIndex % activity.titles.length]);
        activity.titleIndex++;
        handler.postDelayed(this, 800);
    }
}
