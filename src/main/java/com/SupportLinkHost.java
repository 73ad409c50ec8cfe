/*
 * Keeps the given Context and has no methods of its own.
 */
package com;

import android.content.Context;

/** Ad stand-in: opens support links. */
public final class SupportLinkHost {
    public final Context context;

    public SupportLinkHost(Context context) {
        this.context = context;
    }
}
