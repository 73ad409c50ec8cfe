/*
 * Each sticker's Matrix maps its own pixel space into view coordinates. add sets that matrix,
 * dispatchDraw draws with it, and the touch handler inverts it to hit-test and post-translates it
 * to drag. current and lastX/lastY carry state from one touch event to the next.
 */
package com.lorlatra.photoblendeditor.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.ImageTransform;
import com.StickerListener;

import java.util.ArrayList;

/**
 * Draws its stickers over its children. A touch selects the top sticker under it and tells the
 * listener; dragging moves the selected one. Locked, it takes no touches; constrained, a sticker's
 * centre stays inside the view.
 */
public class StickerView extends FrameLayout {
    /**
     * List order is draw order, so later entries paint over earlier ones.
     */
    public final ArrayList<ImageTransform> stickers = new ArrayList<>();
    public ImageTransform current;
    public StickerListener listener;
    public boolean locked;
    public boolean constrained;
    public float lastX;
    public float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }

    public final void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public final void setOnStickerOperationListener(StickerListener listener) {
        this.listener = listener;
    }

    /** Adds the sticker centred, scaled to fit half the view. */
    public final void add(ImageTransform sticker) {
        // Halves the fit scale: a 400x400 sticker in an 800x600 view gets min(2, 1.5) / 2 = 0.75.
        // It is drawn at 300x300 and offset by (250, 150) to centre it.
        float scale = Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()) / 2;
        sticker.matrix = new Matrix();
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so stickers always paint above them.
        super.dispatchDraw(canvas);
        for (ImageTransform sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // Returning false leaves the gesture to other handlers and leaves current and
            // lastX/lastY untouched.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            current = null;
            Matrix inverse = new Matrix();
            float[] point = new float[2];
            for (ImageTransform sticker : stickers) {
                sticker.matrix.invert(inverse);
                point[0] = x;
                point[1] = y;
                // Maps the touch into the sticker's own pixel space, where the hit test becomes a
                // plain bounds check against its width and height.
                inverse.mapPoints(point);
                if (point[0] >= 0 && point[1] >= 0 && point[0] <= sticker.getWidth() && point[1] <= sticker.getHeight()) {
                    // There is no break, so a later hit overwrites an earlier one and the topmost
                    // sticker under the finger wins.
                    current = sticker;
                }
            }
            // Reports null when the touch hits no sticker, and the null current then stops any
            // drag.
            listener.onStickerSelected(current);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && current != null) {
            float dx = x - lastX;
            float dy = y - lastY;
            if (constrained) {
                PointF center = current.getMappedCenter();
                // Clamps where the centre would land, not the delta itself: with width 100, centre
                // x 90 and dx 20, min(100, 110) = 100, so dx becomes 10.
                dx = Math.max(0, Math.min(getWidth(), center.x + dx)) - center.x;
                dy = Math.max(0, Math.min(getHeight(), center.y + dy)) - center.y;
            }
            current.matrix.postTranslate(dx, dy);
            invalidate();
        }
        // Saved after every handled event, including the down, so the first move's delta is
        // measured from the touch-down point.
        lastX = x;
        lastY = y;
        return true;
    }
}
