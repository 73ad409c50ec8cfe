/*
 * Single callback for both outcomes, so implementations must check for null.
 */
package com;

/** Told when the cropper has loaded its image: the error, or null on success. */
public interface ImageLoadCompleteListener {
    void onImageLoadError(Exception e);
}
