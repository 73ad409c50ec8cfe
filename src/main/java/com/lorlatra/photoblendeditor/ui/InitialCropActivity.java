/*
 * Loads the picked file into a CropImageView and offers 90-degree rotation and a Done menu. Done
 * crops asynchronously and parks the bitmap in a static HomeFragment field for the next screen.
 * The crop view calls back twice: onImageLoadError after the load and onCropComplete after the
 * crop.
 */
package com.lorlatra.photoblendeditor.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.BaseActivity;
import com.CropCompleteListener;
import com.CropResult;
import com.DialogClickHandler;
import com.HomeFragment;
import com.ImageItem;
import com.ImageLoadCompleteListener;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.lorlatra.photoblendeditor.R;

import java.io.File;
import java.util.ArrayList;

/** Square crop of the picked photo (imgList); Done hands it on to the editor that gotoActivity names. */
public class InitialCropActivity extends BaseActivity implements ImageLoadCompleteListener, CropCompleteListener, View.OnClickListener {
    /** The sticker picker's state: its ImageItems and how many are selected. */
    public static ArrayList<ImageItem> pendingImages = new ArrayList<>();
    public static int pendingCount;
    public CropImageView cropImageView;

    @Override
    public final void onBackPressed() {
        // Back opens a confirm; DialogClickHandler kind 3 decides what Yes does.
        GalleryActivity.ask(this, "Discard this photo?", new DialogClickHandler(this, 3));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial_crop);
        setSupportActionBar(findViewById(R.id.toolbarRotate));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        findViewById(R.id.leftRotate).setOnClickListener(this);
        findViewById(R.id.rightRotate).setOnClickListener(this);
        cropImageView = findViewById(R.id.cropImageView);
        cropImageView.setOnSetImageUriCompleteListener(this);
        cropImageView.setOnCropImageCompleteListener(this);
        cropImageView.setFixedAspectRatio(true);
        // Builds a file Uri from the raw path extra. The load is asynchronous and reports through
        // onImageLoadError.
        cropImageView.setImageUriAsync(Uri.fromFile(new File(getIntent().getStringExtra("imgList"))));
    }

    @Override
    public final void onClick(View view) {
        // leftRotate turns by -90; any other clicked view turns by +90.
        cropImageView.rotateImage(view.getId() == R.id.leftRotate ? -90 : 90);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item starts the crop, and the result arrives later in onCropComplete.
        cropImageView.getCroppedImageAsync();
        return true;
    }

    @Override
    public final void onCropComplete(CropResult cropResult) {
        // On failure only a toast shows, and the activity stays open.
        if (cropResult.error != null) {
            Toast.makeText(this, "Image crop failed.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Comparing from the literal tolerates a missing extra, which takes the blend path. "2"
        // stores the crop as cachedBitmap and forwards "2" to OverlayActivity.
        if ("2".equals(getIntent().getStringExtra("gotoActivity"))) {
            HomeFragment.cachedBitmap = cropResult.bitmap;
            startActivity(new Intent(this, OverlayActivity.class).putExtra("gotoActivity", "2"));
        } else {
            HomeFragment.croppedImage = cropResult.bitmap;
            startActivity(new Intent(this, BlendActivity.class));
        }
        // Finishing takes the crop screen off the back stack, so Back from the editor does not
        // return here.
        finish();
    }

    @Override
    public final void onImageLoadError(Exception e) {
        // null: the load worked.
        if (e != null) {
            Toast.makeText(this, R.string.sdcard_error, Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
