/*
 * Builds the sticker list on an AsyncTask worker thread and publishes it from onPostExecute, which
 * runs on the main thread.
 */
package com;

import android.os.AsyncTask;

import com.lorlatra.photoblendeditor.ui.InitialCropActivity;

import java.util.ArrayList;

/** Builds the picker's 100 unpicked stickers (sticker0..sticker99), then makes them InitialCropActivity.pendingImages, none counted. */
public final class BackgroundTask extends AsyncTask<String, Void, ArrayList<ImageItem>> {
    @Override
    protected ArrayList<ImageItem> doInBackground(String... params) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            items.add(new ImageItem("sticker" + i));
        }
        return items;
    }

    @Override
    protected void onPostExecute(ArrayList<ImageItem> items) {
        // Both statics are set together on the main thread, so readers there never see the new
        // list without its count reset.
        InitialCropActivity.pendingImages = items;
        InitialCropActivity.pendingCount = 0;
    }
}
