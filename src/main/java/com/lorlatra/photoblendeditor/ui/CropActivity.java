/*
 * Lets the user crop one image file to a square and returns the result to the calling screen. The
 * file path comes from the imgList extra and is loaded asynchronously into the crop view, where
 * two toolbar buttons rotate it. The done item starts an asynchronous crop. onCropComplete then
 * puts the bitmap in the static HomeFragment.croppedImage, sets RESULT_OK and closes the screen,
 * and BlendActivity reads that bitmap in onActivityResult. A failed image load shows a
 * non-cancelable alert instead.
 */
package com.lorlatra.photoblendeditor.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.AlertBuilder;
import com.AlertParams;
import com.BaseActivity;
import com.CropCompleteListener;
import com.CropGuidelines;
import com.CropResult;
import com.CropRotateClickListener;
import com.CropShapeType;
import com.DialogClickHandler;
import com.HomeFragment;
import com.ImageLoadCompleteListener;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.CropOverlayView;
import com.lorlatra.photoblendeditor.R;

import java.io.File;

@SuppressWarnings("deprecation")
public class CropActivity extends BaseActivity implements ImageLoadCompleteListener, CropCompleteListener {
    public String imagePath;
    public Toolbar toolbar;
    public ImageView leftRotateButton, rightRotateButton;
    public CropImageView cropImageView;

    @Override
    public final void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_initial_crop);
        toolbar = (Toolbar) findViewById(R.id.toolbarRotate);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        leftRotateButton = (ImageView) toolbar.findViewById(R.id.leftRotate);
        rightRotateButton = (ImageView) toolbar.findViewById(R.id.rightRotate);

        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        // This activity receives both the load result and the crop result through these two
        // listeners.
        cropImageView.setOnSetImageUriCompleteListener(this);
        cropImageView.setOnCropImageCompleteListener(this);

        // square crop area
        CropOverlayView imageOverlay = cropImageView.mCropOverlayView;
        imageOverlay.setAspectRatioX(1);
        imageOverlay.setAspectRatioY(1);
        // With a fixed ratio, resizing the crop window keeps it at 1:1.
        cropImageView.setFixedAspectRatio(true);
        // Guidelines are drawn only while the crop window is being touched.
        cropImageView.setGuidelines(CropGuidelines.ON_TOUCH);
        cropImageView.setCropShape(CropShapeType.RECTANGLE);

        imagePath = getIntent().getExtras().getString("imgList");

        // The path is wrapped in a file Uri because the crop view loads by Uri.
        final Uri imageUri = Uri.fromFile(new File(imagePath));
        cropImageView.setImageUriAsync(imageUri);

        // Both buttons share one listener class, told apart by index 0 and 1.
        leftRotateButton.setOnClickListener(new CropRotateClickListener(this, 0));
        rightRotateButton.setOnClickListener(new CropRotateClickListener(this, 1));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (id == R.id.menu_done) {
            // Returns at once; the bitmap arrives later in onCropComplete.
            cropImageView.getCroppedImageAsync();
            return true;
        }
        return false;
    }

    @Override
    public final void onCropComplete(CropResult cropResult) {
        // On error the screen stays open with a toast, so the user can try again.
        Exception ex = cropResult.error;

        if (ex == null) {
            // Stored in a static field rather than in the result Intent. setResult carries no
            // data, so the caller must read HomeFragment.croppedImage.
            HomeFragment.croppedImage = cropResult.bitmap;
            setResult(Activity.RESULT_OK);
            finish();
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        } else {
            Toast.makeText(this, "Image crop failed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onImageLoadError(Exception e) {
        // A null exception shows nothing. Otherwise the alert cannot be dismissed from outside,
        // and its Ok button goes to DialogClickHandler with index 1.
        if (e != null) {
            AlertBuilder builder = new AlertBuilder(this);
            String message = getResources().getString(R.string.sdcard_error);
            AlertParams params = builder.params;
            params.message = message;
            builder.setPositiveButton("Ok", new DialogClickHandler(this, 1));
            params.cancelable = false;
            builder.show();
        }
    }
}
