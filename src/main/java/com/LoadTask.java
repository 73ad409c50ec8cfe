/*
 * The filter name picks a ColorMatrix in doInBackground; onPostExecute, on the main thread, shows
 * the result, clears lastTask and starts whatever task is waiting.
 */
package com;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.AsyncTask;

import com.lorlatra.photoblendeditor.ui.OverlayActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Draws the base bitmap through the named filter off the main thread and shows the result in
 * baseImageView. One task runs at a time (lastTask); the newest one asked for waits (pendingTask).
 */
public final class LoadTask extends AsyncTask<Void, Void, Bitmap> {
    public static final ArrayList<String> FILTERS = new ArrayList<>(Arrays.asList("Normal", "Gray", "Sepia", "Invert", "Bright"));
    public final OverlayActivity activity;
    public final String filter;

    public LoadTask(OverlayActivity activity, String filter) {
        this.activity = activity;
        this.filter = filter;
    }

    /** Runs now if no task runs, else replaces the waiting one. */
    public final void submit() {
        if (activity.lastTask != null) {
            // Replaces any earlier waiting task: tapping Gray, Sepia and Invert quickly runs Gray,
            // drops Sepia and runs Invert next.
            activity.pendingTask = this;
            return;
        }
        activity.lastTask = this;
        execute();
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        ColorMatrix matrix = new ColorMatrix();
        // Normal and unknown names keep the identity matrix, so the copy is unchanged.
        switch (filter) {
            case "Gray":
                matrix.setSaturation(0);
                break;
            case "Sepia":
                matrix.setSaturation(0);
                // After graying, adds 40 to red and 20 to green and takes 20 from blue, on the 0
                // to 255 scale.
                matrix.postConcat(new ColorMatrix(new float[]{1, 0, 0, 0, 40, 0, 1, 0, 0, 20, 0, 0, 1, 0, -20, 0, 0, 0, 1, 0}));
                break;
            case "Invert":
                // Each channel becomes 255 minus itself; alpha is kept.
                matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                break;
            case "Bright":
                // Scales RGB by 1.4, clipped at 255: 200 becomes 255 and 100 becomes 140.
                matrix.setScale(1.4f, 1.4f, 1.4f, 1);
                break;
        }
        Bitmap result = Bitmap.createBitmap(activity.bitmap.getWidth(), activity.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(activity.bitmap, 0, 0, paint);
        return result;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        activity.baseImageView.setImageBitmap(result);
        // lastTask is cleared before resubmitting; otherwise the waiting task would just park
        // itself as pending again.
        activity.lastTask = null;
        if (activity.pendingTask != null) {
            LoadTask next = activity.pendingTask;
            activity.pendingTask = null;
            next.submit();
        }
    }
}
