/*
 * Builds the blend editor screen, which shows a background frame image with photo layers stacked
 * on top inside a save container. Each layer is edge-faded, half transparent and can be moved by
 * touch. Photos arrive through the static HomeFragment.croppedImage bitmap, which CropActivity
 * sets. onActivityResult sends picked images (requests 1 and 6) to CropActivity, then turns the
 * cropped result into a new layer (request 3) or the background (request 5). Two seekbars act on
 * the layer added last, through the static blendImage reference: one sets its alpha, the other its
 * fade width. The done item renders the capture layout to a file and hands the path to
 * OverlayActivity.
 */
package com.lorlatra.photoblendeditor.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AdConfig;
import com.AdHelper;
import com.AlertBuilder;
import com.AlertParams;
import com.BaseActivity;
import com.BlendOptionClickListener;
import com.DialogClickHandler;
import com.DismissListener;
import com.HomeFragment;
import com.ImageUtils;
import com.LoadingCallback;
import com.MultiTouchListener;
import com.OverlayAdapter;
import com.ScaleDetector;
import com.ScaleGestureHandler;
import com.bumptech.glide.Glide;
import com.lorlatra.photoblendeditor.R;
import com.lorlatra.photoblendeditor.view.CustomAdMobBanner;

@SuppressWarnings("deprecation")
public class BlendActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Static, so its value is kept across instances of this activity. onCreate clears it, and
     * while it is null the fade seekbar disables itself for any progress above 0.
     */
    public static Bitmap blendBitmap;
    /**
     * Current fade amount given to ImageUtils.fadeEdges. A new layer sets it to half the fade
     * bar's maximum, and later fade-bar changes set it to the progress.
     */
    public int blendAlpha;
    public ImageView frameImage;
    /**
     * Points only at the most recently added layer, because each addBlendLayer call overwrites it.
     * Earlier layers keep whatever alpha and fade they last had.
     */
    public static ImageView blendImage;
    /**
     * onProgressChanged tells the bars apart by view id: border sets the layer's alpha and opacity
     * sets its fade width.
     */
    public static SeekBar borderSeekbar, alphaSeekbar, opacitySeekbar;
    public RelativeLayout saveLayout;
    public LinearLayout photoLayout, backgroundLayout, blendLayout, seekbarDisplayLayout, backgroundDisplayLayout, captureLayout;
    /**
     * Must be filled from the display metrics before addBlendLayer runs, since layers are scaled
     * against these two sizes.
     */
    public int screenHeight = 0;
    public int screenWidth = 0;
    public String sharePath;
    public Toolbar toolbar;
    public RecyclerView recyclerView;

    @Override
    public final void onBackPressed() {
        // Asks for confirmation instead of leaving at once. Yes goes to DialogClickHandler with
        // index 0 and No only dismisses. cancelable false keeps the dialog open on outside taps
        // and back presses.
        AlertBuilder builder = new AlertBuilder(this);
        AlertParams params = builder.params;
        params.message = "You have unsaved changes, do you want to exit and return to the previous screen?";
        builder.setPositiveButton("Yes", new DialogClickHandler(this, 0));
        DismissListener dismissListener = new DismissListener(0);
        params.negativeButtonText = "No";
        params.negativeButtonListener = dismissListener;
        params.cancelable = false;
        builder.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // no layer of this editor touched yet
        blendBitmap = null;

        setContentView(R.layout.activity_blend);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        title.setText(getResources().getString(R.string.blend_image));

        borderSeekbar = (SeekBar) findViewById(R.id.borderSeekbar);
        opacitySeekbar = (SeekBar) findViewById(R.id.opacitySeekbar);
        alphaSeekbar = (SeekBar) findViewById(R.id.alphaSeekbar);
        borderSeekbar.setOnSeekBarChangeListener(this);
        opacitySeekbar.setOnSeekBarChangeListener(this);

        frameImage = (ImageView) findViewById(R.id.frameImage);

        saveLayout = (RelativeLayout) findViewById(R.id.relSave);
        photoLayout = (LinearLayout) findViewById(R.id.photoLayout);
        backgroundLayout = (LinearLayout) findViewById(R.id.backgroundLayout);
        blendLayout = (LinearLayout) findViewById(R.id.blendLayout);
        seekbarDisplayLayout = (LinearLayout) findViewById(R.id.seekbarDisplay);
        backgroundDisplayLayout = (LinearLayout) findViewById(R.id.backgroundDisplay);
        captureLayout = (LinearLayout) findViewById(R.id.captureLayout);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Starts with the background row shown and the seekbar panel hidden, and with only view2
        // of view1 to view3 visible.
        backgroundDisplayLayout.setVisibility(View.VISIBLE);
        seekbarDisplayLayout.setVisibility(View.GONE);
        showView(R.id.view2);

        // Has to run before the cropped-image check below, because addBlendLayer reads screenWidth
        // and screenHeight.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenHeight = displaymetrics.heightPixels;
        screenWidth = displaymetrics.widthPixels;

        // A bitmap already waiting in HomeFragment.croppedImage becomes the first layer straight
        // away.
        Bitmap croppedImage = HomeFragment.croppedImage;
        if (croppedImage != null) {
            addBlendLayer(croppedImage);
        }

        OverlayAdapter myAdapter = new OverlayAdapter(this, getApplicationContext(), backgroundResources, 0);
        recyclerView.setAdapter(myAdapter);

        // The initial background is index 1 (bg1), not sbg0 at index 0.
        Glide.with(getApplicationContext())
                .load(backgroundResources[1])
                .into(frameImage);

        // All three options share one listener class, told apart by the index passed in.
        photoLayout.setOnClickListener(new BlendOptionClickListener(this, 0));
        backgroundLayout.setOnClickListener(new BlendOptionClickListener(this, 1));
        blendLayout.setOnClickListener(new BlendOptionClickListener(this, 2));

        // When ads may be shown, the banner loads with a callback; otherwise only the loading
        // placeholder is hidden.
        if (((AdConfig) (AdHelper.getInstance(this).payload)).canShowAds()) {
            ((CustomAdMobBanner) findViewById(R.id.dAdLoadContent)).setLoading(new LoadingCallback(this, 5));
        } else {
            findViewById(R.id.dLoading).setVisibility(View.GONE);
        }

    }

    /**
     * Scales the bitmap to the screen and wraps it in a new RelativeLayout that holds an invisible
     * copy and a faded, half-transparent copy. It then makes the wrapper draggable and appends it
     * to saveLayout. On a 1080x1920 screen the target area is 1080x1800: 2000x1000 is wider, so
     * height = 0.5*1080 = 540, giving 1080x540; 800x2400 is taller, so width = 1800/3 = 600,
     * giving 600x1800; 500x400 fits, so height = 1080*0.8 = 864, giving 1080x864.
     */
    public final void addBlendLayer(Bitmap gotBitmap) {
        float imageWidth = gotBitmap.getWidth();
        float imageHeight = gotBitmap.getHeight();
        float targetWidth = screenWidth;
        float targetHeight = screenHeight - 120;
        float widthRatio = imageWidth / imageHeight;
        float heightRatio = imageHeight / imageWidth;

        // scale by width if the image is wider than the screen, by height if it is taller
        // than the available area, otherwise stretch to the screen width
        if (imageWidth > targetWidth) {
            targetHeight = heightRatio * targetWidth;
        } else if (imageHeight > targetHeight) {
            targetWidth = targetHeight * widthRatio;
        } else {
            targetHeight = targetWidth * heightRatio;
        }
        // The int casts truncate the float sizes toward zero, and filter false scales without
        // bilinear filtering.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(gotBitmap, (int) targetWidth, (int) targetHeight, false);

        RelativeLayout blendFrame = new RelativeLayout(getApplicationContext());

        ImageView blendCamera = new ImageView(getApplicationContext());
        blendCamera.setImageBitmap(scaledBitmap);
        // INVISIBLE still keeps the unfaded copy's space in the layout, while only the faded copy
        // below is drawn.
        blendCamera.setVisibility(View.INVISIBLE);
        blendFrame.addView(blendCamera);

        ImageView blendView = new ImageView(getApplicationContext());

        // Detached so that setMax and setProgress below trigger no onProgressChanged; attached
        // again after them, so the Fade seekbar goes on changing the fade width.
        opacitySeekbar.setOnSeekBarChangeListener(null);


        // The fade range is a third of the shorter side, with the starting point at its middle. A
        // 1080x540 layer gets max 540/3 = 180, and progress and blendAlpha 90, using integer
        // division.
        if (scaledBitmap.getHeight() < scaledBitmap.getWidth()) {
            opacitySeekbar.setMax(scaledBitmap.getHeight() / 3);
            opacitySeekbar.setProgress((scaledBitmap.getHeight() / 3) / 2);
            blendAlpha = (scaledBitmap.getHeight() / 3) / 2;
        } else {
            opacitySeekbar.setMax(scaledBitmap.getWidth() / 3);
            opacitySeekbar.setProgress((scaledBitmap.getWidth() / 3) / 2);
            blendAlpha = (scaledBitmap.getWidth() / 3) / 2;
        }
        opacitySeekbar.setOnSeekBarChangeListener(this);
        blendView.setImageBitmap(ImageUtils.fadeEdges(scaledBitmap, blendAlpha));

        blendView.setContentDescription(blendAlpha + "1.0");

        // 125 of the 0-255 image alpha range is about half transparent, so the background shows
        // through until the border bar is moved.
        blendView.setImageAlpha(125);

        blendFrame.addView(blendView);

        // lets the layer be dragged and scaled between 0.1x and 10x
        MultiTouchListener touchListener = new MultiTouchListener();
        // No pointer is tracked until the first touch arrives.
        touchListener.activePointerId = MotionEvent.INVALID_POINTER_ID;
        touchListener.scaleDetector = new ScaleDetector(new ScaleGestureHandler(touchListener));
        touchListener.maxScale = 10.0F;
        touchListener.minScale = 0.1F;
        blendFrame.setOnTouchListener(touchListener);

        // Appended after the existing children, so each new layer is drawn above the earlier ones.
        saveLayout.addView(blendFrame);
        // Assigned last, so from here on seekbar changes apply to this layer.
        blendImage = blendView;
    }

    /**
     * Hides view1, view2 and view3, then shows the requested one. Any other id would leave all
     * three hidden and show that view as well.
     */
    public final void showView(int viewId) {
        findViewById(R.id.view1).setVisibility(View.GONE);
        findViewById(R.id.view2).setVisibility(View.GONE);
        findViewById(R.id.view3).setVisibility(View.GONE);
        findViewById(viewId).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, including the call to super.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // A crop started from request 1 returns here and becomes a new layer on top.
                case 3:
                    if (resultCode == Activity.RESULT_OK && HomeFragment.croppedImage != null) {
                        addBlendLayer(HomeFragment.croppedImage);
                        break;
                    }
                    // falls through when no cropped image is available
                case 5:
                    // A crop started from request 6 replaces the background. The drawable
                    // background is cleared, and saveLayout is resized to the frame's current
                    // on-screen size.
                    if (resultCode == Activity.RESULT_OK && HomeFragment.croppedImage != null) {
                        frameImage.setBackgroundResource(0);
                        frameImage.setImageBitmap(HomeFragment.croppedImage);
                        saveLayout.setLayoutParams(new LinearLayout.LayoutParams(frameImage.getWidth(), frameImage.getHeight()));
                        break;
                    }
                    // falls through when no cropped image is available
                case 6:
                    // Requests 6 and 1 differ only in the follow-up code given to CropActivity: 5
                    // for the background and 3 for a layer. ImageUtils.getPath turns the returned
                    // Uri into the file path CropActivity expects in imgList.
                    Intent INext = new Intent(this, CropActivity.class);
                    final Uri imageUri = data.getData();
                    String path = ImageUtils.getPath(getApplicationContext(), imageUri);
                    INext.putExtra("imgList", path);
                    startActivityForResult(INext, 5);
                    break;
                case 1:
                    Intent ICrop = new Intent(this, CropActivity.class);
                    final Uri imgUri = data.getData();
                    String photoPath = ImageUtils.getPath(getApplicationContext(), imgUri);
                    ICrop.putExtra("imgList", photoPath);
                    startActivityForResult(ICrop, 3);
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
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

            // Renders the whole captureLayout to a file, and String.valueOf turns whatever
            // saveViewToFile returns into the path string passed on.
            sharePath = String.valueOf(ImageUtils.saveViewToFile(getApplicationContext(), captureLayout));

            Intent ISave = new Intent(getApplicationContext(), OverlayActivity.class);
            ISave.putExtra("gotoActivity", "1");
            ISave.putExtra("imgSharePath", sharePath);
            startActivity(ISave);
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);

            return true;
        }
        // Items not handled here return false so the framework can still process them.
        return false;
    }

    /**
     * 71 drawables: sbg0 followed by bg1 to bg70. As an instance field initializer, it is filled
     * when the activity object is constructed, so it is ready in onCreate even though it is
     * declared below.
     */
    public final int[] backgroundResources = {R.drawable.sbg0, R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4, R.drawable.bg5, R.drawable.bg6, R.drawable.bg7,
            R.drawable.bg8, R.drawable.bg9, R.drawable.bg10, R.drawable.bg11, R.drawable.bg12, R.drawable.bg13, R.drawable.bg14, R.drawable.bg15, R.drawable.bg16,
            R.drawable.bg17, R.drawable.bg18, R.drawable.bg19, R.drawable.bg20, R.drawable.bg21, R.drawable.bg22, R.drawable.bg23, R.drawable.bg24, R.drawable.bg25,
            R.drawable.bg26, R.drawable.bg27, R.drawable.bg28, R.drawable.bg29, R.drawable.bg30, R.drawable.bg31, R.drawable.bg32, R.drawable.bg33, R.drawable.bg34,
            R.drawable.bg35, R.drawable.bg36, R.drawable.bg37, R.drawable.bg38, R.drawable.bg39, R.drawable.bg40, R.drawable.bg41, R.drawable.bg42, R.drawable.bg43,
            R.drawable.bg44, R.drawable.bg45, R.drawable.bg46, R.drawable.bg47, R.drawable.bg48, R.drawable.bg49, R.drawable.bg50, R.drawable.bg51, R.drawable.bg52,
            R.drawable.bg53, R.drawable.bg54, R.drawable.bg55, R.drawable.bg56, R.drawable.bg57, R.drawable.bg58, R.drawable.bg59, R.drawable.bg60, R.drawable.bg61,
            R.drawable.bg62, R.drawable.bg63, R.drawable.bg64, R.drawable.bg65, R.drawable.bg66, R.drawable.bg67, R.drawable.bg68, R.drawable.bg69, R.drawable.bg70};


    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.borderSeekbar:
                // Inverted mapping: progress 0 gives the bar's maximum as alpha and full progress
                // gives 0, so moving right makes the layer more transparent.
                int alpha = borderSeekbar.getMax() - progress;
                blendImage.setImageAlpha(alpha);
                break;
            case R.id.opacitySeekbar:
                // Progress 0 still applies a fade of 1 rather than passing 0 to fadeEdges.
                if (progress == 0) {
                    blendImage.setImageBitmap(ImageUtils.fadeEdges(blendBitmap, 1));
                    blendImage.setContentDescription("1");
                    blendAlpha = 1;
                } else {
                    // With no source bitmap, the bar disables itself and shows a hint instead of
                    // fading.
                    if (blendBitmap != null) {
                        opacitySeekbar.setEnabled(true);
                        blendImage.setImageBitmap(ImageUtils.fadeEdges(blendBitmap, progress));
                        blendImage.setContentDescription(progress + "1.0");
                        blendAlpha = progress;
                    } else {
                        opacitySeekbar.setEnabled(false);
                        Toast toast = Toast.makeText(getApplicationContext(), "Please touch on image first.", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
                break;
            default:
        }
    }

    /**
     * Nothing happens at the start or end of a drag; all updates run per progress change.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
