package com;

/** Outcome of an asynchronous crop: the cropped Bitmap, or the error that stopped it. */
public final class CropResult {
    public final Object bitmap;
    public final Object error;

    public CropResult(Object bitmap, Object error) {
        this.bitmap = bitmap;
        this.error = error;
    }
}
