/*
 * The platform detector is created lazily, because it needs a Context, and the Context only comes
 * from the touched view.
 */
package com;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/** Pinch detector of a layer: a platform ScaleGestureDetector made on the first touch. */
public final class ScaleDetector {
    public final ScaleGestureHandler handler;
    public ScaleGestureDetector detector;

    public ScaleDetector(ScaleGestureHandler handler) {
        this.handler = handler;
    }

    public final void onTouchEvent(View view, MotionEvent event) {
        // The first view's context is kept; views touched later do not replace the detector.
        if (detector == null) {
            detector = new ScaleGestureDetector(view.getContext(), handler);
        }
        detector.onTouchEvent(event);
    }
}
