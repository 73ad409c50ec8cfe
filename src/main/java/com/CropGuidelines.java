/*
 * Has only one constant, ON_TOUCH, so there is a single guideline mode.
 */
package com;

/** When the cropper draws its guidelines. */
public enum CropGuidelines {
    ON_TOUCH
}
