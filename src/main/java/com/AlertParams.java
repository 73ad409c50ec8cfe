/*
 * Plain holder that AlertBuilder.show reads. Every field starts null except cancelable, which
 * starts true so Back can dismiss the dialog unless it is cleared.
 */
package com;

import android.content.DialogInterface;

/** An AlertBuilder's message, buttons and cancelability. */
public final class AlertParams {
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public boolean cancelable = true;
}
