/*
 * Paints its colour array as equal-width vertical bands that fill the view, and on touch-down
 * reports the band under the finger. setColors swaps the array and requests a redraw. The listener
 * is called without a check, so it has to be set before touches arrive.
 */
package com.lorlatra.photoblendeditor.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A row of colour cells; touching a cell picks its colour and tells the listener. */
public class LineColorPicker extends View {
    public int[] colors = new int[0];
    public OnColorChangedListener listener;
    public final Paint paint = new Paint();

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public final void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each colour gets an equal slice of the width: width 300 with 5 colours gives 60 px
        // cells, so cell 2 spans 120 to 180.
        float cell = (float) getWidth() / colors.length;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            canvas.drawRect(i * cell, 0, (i + 1) * cell, getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Maps x back to a cell with the same split: x 130 on a 300 px view with 5 colours
            // gives (int)(650 / 300) = 2. The min keeps x equal to the width from indexing past
            // the last cell.
            listener.onColorChanged(colors[Math.min(colors.length - 1, (int) (event.getX() * colors.length / getWidth()))]);
        }
        // Only ACTION_DOWN picks a colour, but returning true keeps the rest of the gesture coming
        // to this view.
        return true;
    }

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }
}
