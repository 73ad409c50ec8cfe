/*
 * Draws one sticker onto a canvas through its inherited matrix, measuring text stickers from the
 * paint so they get a box like a drawable's.
 */
package com;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

/** A sticker: a drawable, or a text (text not null) drawn with paint and a shadow. */
public final class ImageData extends ImageTransform {
    public Drawable drawable;
    public String text;
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public float shadowRadius;
    public int shadowColor = Color.BLACK;

    public ImageData(Drawable drawable) {
        this.drawable = drawable;
    }

    public ImageData(String text) {
        this.text = text;
        paint.setTextSize(64);
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getWidth() {
        return text == null ? drawable.getIntrinsicWidth() : (int) paint.measureText(text);
    }

    @Override
    public int getHeight() {
        // For text the height spans ascent to descent, e.g. ascent -48 and descent 12 give 60.
        return text == null ? drawable.getIntrinsicHeight() : (int) (paint.descent() - paint.ascent());
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep the matrix from leaking into later drawing on the same canvas.
        canvas.save();
        canvas.concat(matrix);
        if (text == null) {
            // Bounds are reset on each draw to the intrinsic size, so the matrix alone positions
            // and scales the drawable.
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
        } else {
            paint.setShadowLayer(shadowRadius, 2, 2, shadowColor);
            // A baseline at -ascent puts the text's top at y 0, matching the 0 to getHeight box.
            canvas.drawText(text, 0, -paint.ascent(), paint);
        }
        canvas.restore();
    }

    /** Holds nothing of its own to free: the drawable belongs to the resources it came from. */
    @Override
    public void recycle() {
    }
}
