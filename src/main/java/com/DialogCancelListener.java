/*
 * Closes the permission dialog when its No button is tapped; it starts no further request and
 * calls no callback.
 */
package com;

import android.app.Dialog;
import android.view.View;

/** The permission dialog's No button (kind 0 start menu, kind 1 home fragment): closes the dialog. */
public final class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelListener(Object target, Dialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
