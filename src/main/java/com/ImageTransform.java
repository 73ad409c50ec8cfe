/*
 * Abstract image with a transform matrix. Subclasses supply the drawable, the size, drawing and
 * recycling, and the helpers here map the local corners and center through matrix, which must be
 * set first.
 */
package com;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

public abstract class ImageTransform {
    public boolean mirrored;
    public Matrix matrix;
    public final float[] matrixValues = new float[9];
    public final PointF getCenter() {
        int width = getWidth();
        int height = getHeight();
        // Uses integer division, so a width of 101 gives a center x of 50.
        return new PointF(width/2, height/2);
    }
    public abstract Drawable getDrawable();
    public abstract int getHeight();

    public final float[] getMappedCorners() {
        float[] mappedPoints = new float[8];
        float[] vertices;
        // Corners come as x,y pairs in the order top-left, top-right, bottom-left, bottom-right,
        // and mirrored swaps the x of each row.
        if (mirrored)
            vertices = new float[]{getWidth(), 0,0,0,getWidth(), getHeight(), 0, getHeight()};
        else
            vertices = new float[]{0, 0, getWidth(),0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(mappedPoints, vertices);
        return mappedPoints;
    }
    public final PointF getMappedCenter()
    {
        PointF center = getCenter();
        float[] mappedPoints = new float[2];
        matrix.mapPoints(mappedPoints, new float[]{center.x, center.y});
        return new PointF(mappedPoints[0], mappedPoints[1]);
    }
    public abstract int getWidth();

    public abstract void draw(Canvas canvas);

    public abstract void recycle();


}
