/*
 * Runnable whose kind picks the reset it performs. Kinds 2 and 12 cast target to the start
 * activity or HomeFragment, so pairing the wrong target with a kind fails with ClassCastException.
 */
package com;

import android.app.Application;
import android.content.Context;

import com.lorlatra.photoblendeditor.ui.AlphaStartActivity;
import com.lorlatra.photoblendeditor.ui.OverlayActivity;

/**
 * Delayed resets: kind 2 ends the start menu's Back-again window, kind 12 resets the home
 * fragment's counter; the (OverlayActivity, Application) form sets up the ad flags for the
 * editor's ads (plain stand-in: no network, no ad ever fills).
 */
public final class BackPressResetTask implements Runnable {
    public final Object target;
    public final int kind;

    public BackPressResetTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public BackPressResetTask(OverlayActivity activity, Application application) {
        // Stores the application with kind 0, so run falls to the default branch.
        this(application, 0);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                ((AlphaStartActivity) target).backPressedOnce = false;
                return;
            case 12:
                ((HomeFragment) target).counter = 0;
                return;
            default:
                // Every kind other than 2 and 12 lands here and needs target to be a Context, as
                // the Application from the two-argument constructor is.
                AdFlags.initialize((Context) target);
        }
    }
}
