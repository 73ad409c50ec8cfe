/*
 * Decodes on the calling thread with no cache, resizing or placeholder, while Glide loads in the
 * background.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

/**
 * Stand-in for Glide: with(context).load(model).into(imageView) sets the image at once. A model is
 * a drawable id, a file path, a File, a Uri or a Bitmap.
 */
public final class Glide {
    public final Context context;
    public Object model;

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    public Glide load(Object model) {
        this.model = model;
        return this;
    }

    public void into(ImageView imageView) {
        if (model instanceof Integer) {
            imageView.setImageResource((Integer) model);
        } else if (model instanceof Bitmap) {
            imageView.setImageBitmap((Bitmap) model);
        } else if (model instanceof Uri) {
            imageView.setImageURI((Uri) model);
        } else if (model != null) {
            String path = model instanceof File ? ((File) model).getPath() : model.toString();
            imageView.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }
}
