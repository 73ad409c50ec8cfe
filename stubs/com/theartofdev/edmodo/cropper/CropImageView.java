/*
 * The crop window here always sits centred and cannot be dragged or resized, while in the library
 * the user moves it.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.CropCompleteListener;
import com.CropGuidelines;
import com.CropResult;
import com.CropShapeType;
import com.ImageLoadCompleteListener;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for Android-Image-Cropper's CropImageView: loads, rotates and crops a picture. */
public class CropImageView extends FrameLayout {
    public final ImageView imageView;
    public final CropOverlayView mCropOverlayView;
    public Bitmap bitmap;
    public boolean fixedAspectRatio;
    public CropGuidelines guidelines;
    public CropShapeType cropShape;
    public ImageLoadCompleteListener loadListener;
    public CropCompleteListener cropListener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        mCropOverlayView = new CropOverlayView(context, this);
        addView(imageView);
        addView(mCropOverlayView);
    }

    public void setOnSetImageUriCompleteListener(ImageLoadCompleteListener listener) {
        loadListener = listener;
    }

    public void setOnCropImageCompleteListener(CropCompleteListener listener) {
        cropListener = listener;
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        mCropOverlayView.invalidate();
    }

    /**
     * Only stored here. Nothing draws guidelines, as the library's overlay does.
     */
    public void setGuidelines(CropGuidelines guidelines) {
        this.guidelines = guidelines;
    }

    /**
     * Only stored here. The overlay always draws a rectangle, while the library draws an oval for
     * the oval shape.
     */
    public void setCropShape(CropShapeType cropShape) {
        this.cropShape = cropShape;
    }

    public void setImageUriAsync(Uri uri) {
        new Task(uri).execute();
    }

    public void getCroppedImageAsync() {
        new Task(null).execute();
    }

    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        setBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        mCropOverlayView.invalidate();
    }

    /** The largest centred window of the overlay's ratio (any when not fixed). */
    public final Rect getCropRect() {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int rx = fixedAspectRatio ? mCropOverlayView.aspectRatioX : w;
        int ry = fixedAspectRatio ? mCropOverlayView.aspectRatioY : h;
        int cw = Math.min(w, h * rx / ry);
        int ch = Math.min(h, cw * ry / rx);
        int left = (w - cw) / 2;
        int top = (h - ch) / 2;
        return new Rect(left, top, left + cw, top + ch);
    }

    /** Loads uri, or crops the shown bitmap when uri is null, then tells the listener on the main thread. */
    final class Task extends AsyncTask<Void, Void, Object> {
        final Uri uri;

        Task(Uri uri) {
            this.uri = uri;
        }

        @Override
        protected Object doInBackground(Void... params) {
            try {
                if (uri == null) {
                    Rect r = getCropRect();
                    return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
                }
                InputStream in = getContext().getContentResolver().openInputStream(uri);
                Bitmap loaded = BitmapFactory.decodeStream(in);
                in.close();
                if (loaded == null) {
                    throw new IOException("Not an image: " + uri);
                }
                return loaded;
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            Exception error = result instanceof Exception ? (Exception) result : null;
            if (uri == null) {
                cropListener.onCropComplete(new CropResult(error == null ? (Bitmap) result : null, error));
                return;
            }
            if (error == null) {
                setBitmap((Bitmap) result);
            }
            loadListener.onImageLoadError(error);
        }
    }
}
