/*
 * Dialog button listener in which kind picks the action. For any kind other than 2 a click does
 * nothing, and which, the clicked button, is never read.
 */
package com;

import android.content.DialogInterface;

/** A dialog button callback; kind 2 dismisses the dialog. */
public final class SimpleCallbacks implements DialogInterface.OnClickListener {
    public final int kind;

    public SimpleCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 2:
                dialog.dismiss();
                return;
        }
    }
}
