/*
 * Static bitmap helpers: fadeEdges builds a new bitmap with transparent borders, getPath turns a
 * file or media Uri into a path, loadBitmap decodes it, and saveViewToFile renders a view into a
 * PNG the gallery can see.
 */
package com;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.lorlatra.photoblendeditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Bitmap helpers of the editors: fading, paths, loading, saving a view as PNG. */
public final class ImageUtils {

    /** A copy of src whose alpha falls to 0 over the outer `fadeWidth` pixels. */
    public static Bitmap fadeEdges(Bitmap src, int fadeWidth) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // d is the distance to the nearest edge, so corners fade along both sides.
                int d = Math.min(Math.min(x, w - 1 - x), Math.min(y, h - 1 - y));
                if (d < fadeWidth) {
                    int i = y * w + x;
                    // Alpha scales linearly with d: at fadeWidth 10, a fully opaque pixel 3 pixels
                    // in gets 255*3/10 = 76, and edge pixels get 0. A fadeWidth of 0 or less skips
                    // this step, so there is no division by zero.
                    pixels[i] = (pixels[i] & 0xFFFFFF) | ((pixels[i] >>> 24) * d / fadeWidth) << 24;
                }
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    public static String getPath(Context context, Uri uri) {
        // File Uris already carry the path; other Uris are looked up in the media store's DATA
        // column.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        cursor.moveToFirst();
        String path = cursor.getString(0);
        cursor.close();
        return path;
    }

    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** Draws view into a PNG under Pictures/<app_name> and returns the file. */
    public static File saveViewToFile(Context context, View view) {
        // The view must already be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name));
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Write failures reach the caller as an unchecked exception.
            throw new RuntimeException(e);
        }
        // The scan broadcast makes the new file show up in the gallery.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }
}
