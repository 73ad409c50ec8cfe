/*
 * Dialog button listener whose kind picks the action; kinds 0 and 4 close the dialog, and any
 * other kind does nothing.
 */
package com;

import android.content.DialogInterface;

/** Dialog button that closes its dialog: "No" of the Back alerts (kind 0 blend, 4 overlay). */
public final class DismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
            case 4:
                dialog.dismiss();
        }
    }
}
