/*
 * Draws only a white outline, with no dimmed surround, guidelines or drag handles, unlike the
 * library.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/** Stand-in for Android-Image-Cropper's CropOverlayView: the crop window's ratio and outline. */
public class CropOverlayView extends View {
    public final CropImageView cropImageView;
    public final Paint paint = new Paint();
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;

    public CropOverlayView(Context context, CropImageView cropImageView) {
        super(context);
        this.cropImageView = cropImageView;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
    }

    public void setAspectRatioX(int x) {
        aspectRatioX = x;
        invalidate();
    }

    public void setAspectRatioY(int y) {
        aspectRatioY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cropImageView.bitmap != null) {
            RectF window = new RectF(cropImageView.getCropRect());
            cropImageView.imageView.getImageMatrix().mapRect(window);
            canvas.drawRect(window, paint);
        }
    }
}
