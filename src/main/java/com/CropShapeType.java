/*
 * Names the crop window's shape; RECTANGLE is its only value.
 */
package com;

/** Shape of the cropper's crop window. */
public enum CropShapeType {
    RECTANGLE
}
