/*
 * When run, posts onSuccess to the activity's UI thread, so the callback always runs on the main
 * thread whichever thread runs this task.
 */
package com;

import android.app.Activity;

/**
 * The consent request, run on the consent executor (plain stand-in: no network, no form): it
 * answers at once, consent unchanged, and reports success on the main thread.
 */
public final class InitTask implements Runnable {
    public final Activity activity;
    public final StartCallback onSuccess;

    public InitTask(TaskExecutor executor, Activity activity, AdLoadListener request, StartCallback onSuccess,
            ActivityRef onError, int kind, boolean flag) {
        this.activity = activity;
        this.onSuccess = onSuccess;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(onSuccess);
    }
}
