/*
 * Drives the blend editor and the two crop screens under Robolectric. Each test starts a fresh
 * BlendActivity over a red 60x40 image placed in HomeFragment.croppedImage, with AsyncTask work
 * run inline so that loads and crops finish inside the call. Picks are answered through the shadow
 * activity: pickAndCrop checks the pick's request code, answers with a small red-and-blue PNG,
 * runs the crop screen on the next request and feeds its OK back. Other tests cover drags and
 * pinches on the layer, the seek bars, saving, leaving, and the crop screens' rotate, done and
 * error paths.
 */
package com.lorlatra.photoblendeditor.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.ImageView;

import com.HomeFragment;
import com.lorlatra.photoblendeditor.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlendCropTest {
    /**
     * The editor under test, rebuilt before every test.
     */
    BlendActivity a;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A static image that the tests treat as the editor's first, red layer; it is set before
        // start so the editor finds it while building.
        HomeFragment.croppedImage = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        HomeFragment.croppedImage.eraseColor(Color.RED);
        a = start(BlendActivity.class, null);
    }

    /**
     * Builds and fully sets up an activity, then drains the main looper so posted work has run
     * before the test looks at the activity.
     */
    static <T extends Activity> T start(Class<T> c, Intent i) {
        T t = Robolectric.buildActivity(c, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return t;
    }

    /** A 40x20 photo file: left half red, right half blue. */
    static String photo() throws IOException {
        // Paints everything red, then clips to x 20..40 and paints blue, so pixels with x below 20
        // are red and the rest are blue.
        Bitmap b = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        Canvas canvas = new Canvas(b);
        canvas.clipRect(20, 0, 40, 20);
        canvas.drawColor(Color.BLUE);
        File f = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /**
     * Opens the crop screen on a path passed in the imgList extra.
     */
    static CropActivity crop(String p) {
        return start(CropActivity.class, new Intent().putExtra("imgList", p));
    }

    /**
     * Assumes the view holds a BitmapDrawable; any other drawable throws a ClassCastException.
     */
    static Bitmap shown(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    static void click(AlertDialog d, int button) {
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the last pick with photo(), crops it and hands the crop back. */
    void pickAndCrop(int pickRequest, int cropRequest) throws IOException {
        // Takes the most recent startActivityForResult call, which must be an ACTION_PICK with the
        // expected request code.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(pickRequest, pick.requestCode);
        String path = photo();
        // Answers the pick as if the new photo's file URI had been chosen; the editor should then
        // start its crop screen for a result.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(cropRequest, next.requestCode);
        // Builds the crop screen from the exact intent the editor sent and checks that the picked
        // path reached it.
        CropActivity c = start(CropActivity.class, next.intent);
        assertEquals(path, c.imagePath);
        shadowOf(c).clickMenuItem(R.id.menu_done);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        // The editor's result handler gets no data intent, so what it shows must come from
        // elsewhere; backgroundsFromListAndFromPhotoShow checks that it is
        // HomeFragment.croppedImage.
        shadowOf(a).receiveResult(next.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void photoBecomesSecondFadedLayer() throws IOException {
        a.photoLayout.performClick();
        // The photo button asks with pick request 1 and then crop request 3.
        pickAndCrop(1, 3);
        // The new photo adds a third child to saveLayout.
        assertEquals(3, a.saveLayout.getChildCount());
        Bitmap layer = shown(BlendActivity.blendImage);
        // The new layer's top-left pixel is fully transparent (0), while the photo's blue still
        // shows three quarters across at mid-height.
        assertEquals(0, layer.getPixel(0, 0));
        assertEquals(Color.BLUE, layer.getPixel(layer.getWidth() * 3 / 4, layer.getHeight() / 2));
        // a touch on the older, red layer: Fade re-fades the newest with its own photo
        a.saveLayout.getChildAt(1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Progress 4, set after the older layer was touched, still leaves the newest layer's blue
        // in place.
        a.opacitySeekbar.setProgress(4);
        layer = shown(BlendActivity.blendImage);
        assertEquals(Color.BLUE, layer.getPixel(layer.getWidth() * 3 / 4, layer.getHeight() / 2));
    }

    @Test
    public void backgroundsFromListAndFromPhotoShow() throws IOException {
        // Child 5 of the background list puts drawable bg5 in the frame.
        a.recyclerView.getChildAt(5).performClick();
        assertTrue(shown(a.frameImage).sameAs(BitmapFactory.decodeResource(a.getResources(), R.drawable.bg5)));
        a.recyclerView.getChildAt(0).performClick();
        // Child 0 opens a photo pick instead, with pick request 6 and crop request 5; the frame
        // then shows the very croppedImage object.
        pickAndCrop(6, 5);
        assertSame(HomeFragment.croppedImage, shown(a.frameImage));
    }

    /** Fingers 0, 1.. touch saveLayout at (x, 100). */
    void touch(int action, float... x) {
        // Builds one event with one pointer per x value, ids 0, 1 and so on, all at y 100, and
        // sends it straight to saveLayout.
        MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[x.length];
        MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[x.length];
        for (int k = 0; k < x.length; k++) {
            p[k] = new MotionEvent.PointerProperties();
            p[k].id = k;
            c[k] = new MotionEvent.PointerCoords();
            c[k].x = x[k];
            c[k].y = 100;
        }
        a.saveLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x.length, p, c, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void layerDragsAndPinchScales() {
        // Moves and scales act on the parent view of the layer image, not on the image itself.
        View layer = (View) BlendActivity.blendImage.getParent();
        touch(MotionEvent.ACTION_DOWN, 20);
        // The finger goes from x 20 to 40, so the layer translates by 20.
        touch(MotionEvent.ACTION_MOVE, 40);
        assertEquals(20, layer.getTranslationX(), 0.01);
        // OR-ing in 256 puts pointer index 1 into the action, so this is the second finger going
        // down at x 220, which is 180 from the first.
        touch(MotionEvent.ACTION_POINTER_DOWN | 256, 40, 220);
        touch(MotionEvent.ACTION_MOVE, 40, 280);
        touch(MotionEvent.ACTION_MOVE, 40, 300);
        // The expected value is 260/240: the spread is 240 at the first move and 260 at the
        // second, so scale follows the change from the first move's spread, not from the 180 at
        // pointer down.
        assertEquals(260f / 240, layer.getScaleX(), 0.001);
    }

    @Test
    public void seekBarsNeedTouchThenChangeLayer() {
        // Opening the blend tool shows the bars, with opacity at the editor's blendAlpha.
        a.blendLayout.performClick();
        assertEquals(View.VISIBLE, a.seekbarDisplayLayout.getVisibility());
        assertEquals(a.blendAlpha, a.opacitySeekbar.getProgress());
        // Before any layer is touched, a change only shows a toast and disables the bar.
        a.opacitySeekbar.setProgress(2);
        assertEquals("Please touch on image first.", ShadowToast.getTextOfLatestToast());
        assertFalse(a.opacitySeekbar.isEnabled());
        // A touch picks a layer and enables the bar again.
        touch(MotionEvent.ACTION_DOWN, 20);
        assertTrue(a.opacitySeekbar.isEnabled());
        a.opacitySeekbar.setProgress(4);
        // Progress 4 gives alpha 127 at pixel (2, 9) of the touched layer.
        assertEquals(127, Color.alpha(shown(BlendActivity.blendImage).getPixel(2, 9)));
        // The border bar sets the layer image's own alpha: progress 200 reads back as 55.
        a.borderSeekbar.setProgress(200);
        assertEquals(55, BlendActivity.blendImage.getImageAlpha());
        // a second editor has no touched layer yet
        start(BlendActivity.class, null).opacitySeekbar.setProgress(2);
        // opacitySeekbar is static, so after the second start it names the second editor's bar,
        // which is left disabled because nothing was touched there.
        assertFalse(BlendActivity.opacitySeekbar.isEnabled());
    }

    @Test
    public void doneSavesTheScreenAndOpensOverlay() {
        // Done saves a picture and opens OverlayActivity with the picture's path in imgSharePath.
        shadowOf(a).clickMenuItem(R.id.menu_done);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OverlayActivity.class.getName(), next.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(next.getStringExtra("imgSharePath"));
        // Redraws the whole window and cuts out captureLayout's area at its window position; the
        // saved file must match that area pixel for pixel.
        View d = a.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888);
        d.draw(new Canvas(screen));
        int[] at = new int[2];
        a.captureLayout.getLocationInWindow(at);
        assertTrue(Bitmap.createBitmap(screen, at[0], at[1], saved.getWidth(), saved.getHeight()).sameAs(saved));
    }

    @Test
    public void backAsksNoStaysYesLeaves() {
        // Back asks first: No keeps the editor open, and Yes finishes it.
        a.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(a.isFinishing());
        a.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
    }

    @Test
    public void cropRotatesAndReturnsTheSquareCentre() throws IOException {
        // Turned left, the 40x20 photo becomes 20x40 with its blue right half on top, so (10, 0)
        // is blue.
        CropActivity c = crop(photo());
        c.leftRotateButton.performClick();
        assertEquals(Color.BLUE, c.cropImageView.bitmap.getPixel(10, 0));
        // Two right turns after one left leave one net right turn, with red on top and blue below.
        // Done keeps the centred 20x20 square, rows 10..29 of the 20x40 image, so its row 0 is red
        // and its row 19 is blue.
        c.rightRotateButton.performClick();
        c.rightRotateButton.performClick();
        shadowOf(c).clickMenuItem(R.id.menu_done);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(c.isFinishing());
        Bitmap square = HomeFragment.croppedImage;
        assertEquals(20, square.getWidth());
        assertEquals(20, square.getHeight());
        assertEquals(Color.RED, square.getPixel(10, 0));
        assertEquals(Color.BLUE, square.getPixel(10, 19));
    }

    @Test
    public void initialCropRotateAndDoneWhileLoadingStay() throws IOException {
        // Queues AsyncTask work instead of running it, so the photo is still loading when rotate
        // and Done are pressed.
        java.util.ArrayList<Runnable> queued = new java.util.ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        InitialCropActivity c = start(InitialCropActivity.class, new Intent().putExtra("imgList", photo()));
        c.findViewById(R.id.leftRotate).performClick();
        shadowOf(c).clickMenuItem(R.id.menu_done);
        // the crop runs before the loaded photo reaches the screen
        queued.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        // With no image on screen the crop fails: a toast appears, no next screen starts, and the
        // crop screen stays open.
        assertEquals("Image crop failed.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(c).getNextStartedActivity());
        assertFalse(c.isFinishing());
    }

    @Test
    public void badPathShowsAlertWhoseOkCloses() {
        // A missing file shows the sdcard_error alert, and its OK button finishes the screen.
        CropActivity c = crop("/no/such.png");
        assertEquals(c.getString(R.string.sdcard_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(c.isFinishing());
    }
}
