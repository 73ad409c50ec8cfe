/*
 * Gathers a dialog's settings in params and turns them into a platform AlertDialog only when show
 * is called. Only the positive button has a setter here; the message, the negative button and
 * cancelable are read from params as they stand.
 */
package com;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Collects an alert's AlertParams and shows them as a platform AlertDialog. */
public final class AlertBuilder {
    public final Context context;
    public final AlertParams params = new AlertParams();

    public AlertBuilder(Context context) {
        this.context = context;
    }

    public final void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveButtonText = text;
        params.positiveButtonListener = listener;
    }

    public final AlertDialog show() {
        // Each call builds and shows a new dialog from the current params, so changes made after
        // show affect only later calls.
        return new AlertDialog.Builder(context)
                .setMessage(params.message)
                .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
                .setNegativeButton(params.negativeButtonText, params.negativeButtonListener)
                .setCancelable(params.cancelable)
                .show();
    }
}
