/*
 * When run, hides the activity's dLoading view; because it touches a view, it must run on the main
 * thread.
 */
package com;

import android.app.Activity;
import android.view.View;

import com.lorlatra.photoblendeditor.R;

/** Run when the banner does not fill: kind 5 hides the blend editor's loading view. */
public final class LoadingCallback implements Runnable {
    public final Activity activity;

    public LoadingCallback(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.findViewById(R.id.dLoading).setVisibility(View.GONE);
    }
}
