/*
 * Shows MediaStore image rows in a grid through a cursor adapter. A tap starts InitialCropActivity
 * with the tapped row's file path and passes the gotoActivity extra on unchanged. The static ask
 * helper builds the yes/no confirm that this and the other screens use; only its Yes button gets a
 * listener here.
 */
package com.lorlatra.photoblendeditor.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleCursorAdapter;

import com.AlertBuilder;
import com.BaseActivity;
import com.DialogClickHandler;
import com.lorlatra.photoblendeditor.R;

/** The pick step of Start and Overlay: a grid of the device's photos, newest first; a tap crops that one. */
public class GalleryActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    public static void ask(Context context, String message, DialogInterface.OnClickListener yes) {
        AlertBuilder builder = new AlertBuilder(context);
        builder.params.message = message;
        builder.params.negativeButtonText = "No";
        builder.setPositiveButton("Yes", yes);
        builder.show();
    }

    @Override
    public final void onBackPressed() {
        // Back only opens the confirm; what Yes does is decided by DialogClickHandler kind 2.
        ask(this, "Go back?", new DialogClickHandler(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        GridView grid = findViewById(R.id.photoList);
        // _ID is in the projection because CursorAdapter needs an _id column. DATA comes second,
        // which onItemClick relies on, and DATE_ADDED DESC puts the newest photo first.
        grid.setAdapter(new SimpleCursorAdapter(this, R.layout.item_pick,
                getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA}, null, null,
                        MediaStore.Images.Media.DATE_ADDED + " DESC"),
                new String[]{MediaStore.Images.Media.DATA}, new int[]{R.id.photo}, 0));
        grid.setOnItemClickListener(this);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getString(1) reads the DATA column from the projection, which is the file path
        // InitialCropActivity reads as imgList.
        startActivity(new Intent(this, InitialCropActivity.class)
                .putExtra("imgList", ((Cursor) parent.getItemAtPosition(position)).getString(1))
                .putExtra("gotoActivity", getIntent().getStringExtra("gotoActivity")));
    }
}
