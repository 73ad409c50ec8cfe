/*
 * Drags and pinch-scales a blend layer view, and on every touch makes that layer's bitmap the one
 * the opacity bar works on. Each event is copied into parent coordinates and fed to the
 * ScaleDetector, whose handler reads view, minScale and maxScale from here. The event is then
 * tracked through one active pointer, whose last position gives the drag delta.
 */
package com;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorlatra.photoblendeditor.ui.BlendActivity;

/** Touch listener of a blend layer: a finger drags it, a pinch scales it, a touch hands its bitmap to the fade. */
public final class MultiTouchListener implements View.OnTouchListener {
    /**
     * Id of the finger that drives the drag; it is INVALID_POINTER_ID once every finger has
     * lifted.
     */
    public int activePointerId;
    public ScaleDetector scaleDetector;
    public float maxScale;
    public float minScale;
    public View view;
    public float lastX;
    public float lastY;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.view = view;
        // into the parent's coordinates, which stay put while the layer moves
        MotionEvent e = MotionEvent.obtain(event);
        e.transform(view.getMatrix());
        // The scale detector sees every event first, so during a pinch the active finger still
        // moves the layer.
        scaleDetector.onTouchEvent(view, e);
        // the bars act on the newest layer: child 0 of its frame is its invisible unfaded copy
        BlendActivity.blendBitmap = ((BitmapDrawable) ((ImageView) ((ViewGroup) BlendActivity.blendImage.getParent()).getChildAt(0)).getDrawable()).getBitmap();
        BlendActivity.opacitySeekbar.setEnabled(true);
        int index = e.getActionIndex();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_UP:
                if (e.getPointerId(index) != activePointerId) {
                    break;
                }
                // the other finger takes over
                index = index == 0 ? 1 : 0;
            // Falls through: the new finger's position becomes the drag origin, so the layer does
            // not jump. With two fingers down, lifting index 0 picks index 1, and lifting index 1
            // picks index 0.
            case MotionEvent.ACTION_DOWN:
                activePointerId = e.getPointerId(index);
                lastX = e.getX(index);
                lastY = e.getY(index);
                break;
            case MotionEvent.ACTION_MOVE:
                // The pointer is looked up by id, because pointer indexes shift as fingers come
                // and go.
                index = e.findPointerIndex(activePointerId);
                // Example: lastX 100 and the finger now at 130 move the layer 30 pixels right, and
                // 130 then becomes lastX.
                view.setTranslationX(view.getTranslationX() + e.getX(index) - lastX);
                view.setTranslationY(view.getTranslationY() + e.getY(index) - lastY);
                lastX = e.getX(index);
                lastY = e.getY(index);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
        }
        // Only the copy is recycled; the original event belongs to the caller.
        e.recycle();
        // Returning true keeps the rest of the gesture coming to this listener.
        return true;
    }
}
