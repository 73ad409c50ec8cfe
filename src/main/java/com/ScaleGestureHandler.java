/*
 * Scales the MultiTouchListener's current view uniformly by the pinch factor, clamped between
 * minScale and maxScale.
 */
package com;

import android.view.ScaleGestureDetector;
import android.view.View;

/** Pinch callback: scales the touched layer within the listener's minScale..maxScale. */
public final class ScaleGestureHandler extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final MultiTouchListener listener;

    public ScaleGestureHandler(MultiTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        // The listener sets view on every touch before the detector runs, so this is the layer
        // being touched.
        View view = listener.view;
        // Example: scaleX 1.5, factor 2 and max 2 give 2. Only scaleX is read, so X and Y stay
        // equal.
        float scale = Math.max(listener.minScale, Math.min(listener.maxScale, view.getScaleX() * detector.getScaleFactor()));
        view.setScaleX(scale);
        view.setScaleY(scale);
        return true;
    }
}
