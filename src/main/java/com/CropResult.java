/*
 * Pairs the cropped Bitmap with an error, both final and set once; either may be null, as the
 * caller passes them.
 */
package com;

import android.graphics.Bitmap;

/** Outcome of an asynchronous crop: the cropped Bitmap, or the error that stopped it. */
public final class CropResult {
    public final Bitmap bitmap;
    public final Exception error;

    public CropResult(Bitmap bitmap, Exception error) {
        this.bitmap = bitmap;
        this.error = error;
    }
}
