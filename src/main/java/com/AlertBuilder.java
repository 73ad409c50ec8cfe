package com;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Collects an alert's AlertParams and shows them as a platform AlertDialog. */
public final class AlertBuilder {
    public final Context context;
    public final Object params = new AlertParams();

    public AlertBuilder(Context context) {
        this.context = context;
    }

    public final void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        ((AlertParams) params).positiveButtonText = text;
        ((AlertParams) params).positiveButtonListener = listener;
    }

    public final AlertDialog show() {
        AlertParams p = (AlertParams) params;
        return new AlertDialog.Builder(context)
                .setMessage(p.message)
                .setPositiveButton(p.positiveButtonText, p.positiveButtonListener)
                .setNegativeButton(p.negativeButtonText, p.negativeButtonListener)
                .setCancelable(p.cancelable)
                .show();
    }
}
