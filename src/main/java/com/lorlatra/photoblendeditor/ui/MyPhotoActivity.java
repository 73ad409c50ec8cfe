/*
 * Lists the files in the app-named folder under the public Pictures directory, newest first, and
 * rebuilds the list on every resume so deletions made elsewhere show up. loadPhotos is static so
 * MyPhotoGalleryActivity can build the same ordered list. Delete all goes through a confirm, and
 * deleteRecursively removes a file tree.
 */
package com.lorlatra.photoblendeditor.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.BaseActivity;
import com.DialogClickHandler;
import com.PhotoAdapter;
import com.lorlatra.photoblendeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** My photos: the images the app saved (Pictures/<app_name>), newest first. */
public class MyPhotoActivity extends BaseActivity {
    public View emptyView, contentLayout;

    public static ArrayList<String> loadPhotos(Context context) {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_name)).listFiles();
        // listFiles returns null when the folder is missing or unreadable, which gives an empty
        // list instead of an exception.
        if (files != null) {
            // Sorts descending by lastModified, so files stamped 300 and 500 come out as 500 then
            // 300.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                paths.add(file.getPath());
            }
        }
        return paths;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photo);
        emptyView = findViewById(R.id.emptyView);
        contentLayout = findViewById(R.id.contentLayout);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ArrayList<String> paths = loadPhotos(this);
        emptyView.setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
        ((RecyclerView) findViewById(R.id.photoList)).setAdapter(new PhotoAdapter(this, paths));
    }

    /** android:onClick of Delete all. */
    public final void deleteAll(View view) {
        GalleryActivity.ask(this, "Delete all photos?", new DialogClickHandler(this, 4));
    }

    public final void deleteRecursively(File file) {
        // Children are deleted first because File.delete fails on a non-empty directory. For a
        // plain file listFiles is null, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
