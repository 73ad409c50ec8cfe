/*
 * Retries a denied permission request from a dialog: every click closes the dialog first, then
 * kind picks which screen asks again.
 */
package com;

import android.app.Dialog;
import android.view.View;

import com.lorlatra.photoblendeditor.ui.AlphaStartActivity;

/**
 * The permission dialog's Allow button: closes the dialog and asks for the permission again,
 * kind 0 for the start menu, kind 1 (target HomeFragment, arg the clicked view) for the home fragment.
 */
public final class DialogAllowListener implements View.OnClickListener {
    public final Object target;
    public final Object arg;
    public final Dialog dialog;
    public final int kind;

    public DialogAllowListener(Object target, Object arg, Dialog dialog, int kind) {
        this.target = target;
        this.arg = arg;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Dismissed for every kind, so an unknown kind just closes the dialog.
        dialog.dismiss();
        switch (kind) {
            case 0:
                AlphaStartActivity activity = (AlphaStartActivity) target;
                // Retries with the activity's stored permission list and its stored callback, not
                // with this listener.
                activity.requestMissingPermissions(activity.permissionList, activity.permissionCallback);
                return;
            case 1:
                // arg must be the View that was clicked on the home screen; it is cast without a
                // check.
                HomeFragment.requestPermissions((HomeFragment) target, (View) arg);
                return;
        }
    }
}
