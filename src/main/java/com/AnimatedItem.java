/*
 * Holds one mutable reference to the view being animated; it is null until set.
 */
package com;

import android.view.View;

/** An item whose view is being animated. */
public final class AnimatedItem {
    public View animatedView;
}
