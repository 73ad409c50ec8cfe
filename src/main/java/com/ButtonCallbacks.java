/*
 * Dialog click handler chosen by kind. Only kind 1 acts, dismissing the dialog whichever button
 * was pressed; every other kind ignores the click.
 */
package com;

import android.content.DialogInterface;

/** A dialog button callback; kind 1 dismisses the dialog. */
public final class ButtonCallbacks implements DialogInterface.OnClickListener {
    public final int kind;

    public ButtonCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                dialog.dismiss();
                return;
        }
    }
}
