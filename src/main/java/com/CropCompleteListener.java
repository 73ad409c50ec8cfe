/*
 * Callback that receives a CropResult once an asynchronous crop has ended.
 */
package com;

/** Told when the cropper's asynchronous crop has finished. */
public interface CropCompleteListener {
    void onCropComplete(CropResult cropResult);
}
