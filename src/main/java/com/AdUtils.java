/*
 * Opens a URI in whatever activity handles ACTION_VIEW. NEW_TASK lets a non-activity context start
 * it.
 */
package com;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Ad stand-in utilities. */
public final class AdUtils {
    public static void openUri(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
