/*
 * Exercises the overlay editor, opened either from a PNG file (gotoActivity 1 with imgSharePath)
 * or from HomeFragment.cachedBitmap (gotoActivity 2). AsyncTask work runs inline unless a test
 * swaps in a queue. changes() captures captureLayout before and after an action and requires a
 * visible difference; editAndSave uses it to check every tool in turn before Done must save
 * exactly the captured picture. drag and tapLast feed real touch sequences through the window and
 * let 5 s of frames pass, so scrolls and flings settle before the next check.
 */
package com.lorlatra.photoblendeditor.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.HomeFragment;
import com.InputDialog;
import com.TabViewFactory;
import com.lorlatra.photoblendeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OverlayEditorTest {
    /**
     * Set by start, and replaced by each later start.
     */
    OverlayActivity a;

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * A solid 60x60 image in one colour, so any tool's change shows up as a pixel difference.
     */
    static Bitmap photo() {
        Bitmap b = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(200, 60, 30));
        return b;
    }

    void start(Intent intent) {
        // setClass fills in the component, so callers' intents need carry only extras.
        a = Robolectric.buildActivity(OverlayActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), OverlayActivity.class)).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    Bitmap capture() {
        Bitmap b = Bitmap.createBitmap(a.captureLayout.getWidth(), a.captureLayout.getHeight(), Bitmap.Config.ARGB_8888);
        a.captureLayout.draw(new Canvas(b));
        return b;
    }

    void changes(Runnable action) {
        Bitmap before = capture();
        action.run();
        idle();
        // To pass, at least one pixel must differ; an action that leaves the picture unchanged
        // fails here.
        assertFalse(before.sameAs(capture()));
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Opens the tool's text dialog, types into its input and presses OK, then returns the dialog
     * so callers can check whether it is still showing or what it was prefilled with.
     */
    InputDialog enter(View tool, String text) {
        click(tool);
        InputDialog d = (InputDialog) ShadowDialog.getLatestDialog();
        d.builder.input.setText(text);
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));
        return d;
    }

    /** Every tool changes the picture; Done opens the final screen with a file of it. */
    void editAndSave() {
        int mid = a.captureLayout.getHeight() / 2;
        // Before any edit, the centre of the capture is the photo's own colour.
        assertEquals(Color.rgb(200, 60, 30), capture().getPixel(a.captureLayout.getWidth() / 2, mid));
        changes(() -> a.overlayRecyclerView.getChildAt(1).performClick());
        changes(() -> a.opacitySeekBar.setProgress(40));
        click(a.filterButton);
        changes(() -> a.filterRecyclerView.getChildAt(1).performClick());
        click(a.textButton);
        changes(() -> enter(a.fontAddLayout, "Hello"));
        click(a.fontColorLayout);
        // Touches near the top centre of the first colour picker to pick a colour for the text.
        changes(() -> touch(a.colorPicker1, MotionEvent.ACTION_DOWN, a.colorPicker1.getWidth() / 2f, 5));
        // The edit dialog opens prefilled with the current text, Hello, which is replaced with
        // Bye.
        changes(() -> assertEquals("Hello", enter(a.fontEditLayout, "Bye").builder.prefill));
        click(a.stickerButton);
        // Picks item 0 on the first page, switches to tab 3, then picks item 4 on the page now at
        // child 0, which makes the count read 2.
        click(((ViewGroup) a.viewPager.getChildAt(0)).getChildAt(0));
        click(a.tabLayout.getChildAt(3));
        click(((ViewGroup) a.viewPager.getChildAt(0)).getChildAt(4));
        assertEquals("2", a.stickerCountText.getText().toString());
        changes(() -> a.stickerCheckButton.performClick());
        // The sticker view now holds three items: the text and the two picks.
        assertEquals(3, a.stickerView.stickers.size());
        Bitmap edited = capture();
        shadowOf(a).clickMenuItem(R.id.menu_done);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FinalImageSaveActivity.class.getName(), next.getComponent().getClassName());
        // The saved file must equal the last capture, so Done saves exactly what captureLayout
        // shows.
        assertTrue(edited.sameAs(BitmapFactory.decodeFile(next.getStringExtra("imagePath"))));
    }

    void startFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        start(new Intent().putExtra("gotoActivity", "1").putExtra("imgSharePath", file.getPath()));
    }

    @Test
    public void editsPhotoFileAndSaves() throws Exception {
        startFile();
        editAndSave();
    }

    /** A finger put on v's centre through the window, moved dx, lifted; then 5 s of the window's frames. */
    static void drag(View v, float dx) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Coordinates are taken in window space because the events go to the root view, which
        // routes them down as a real touch would be routed.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View w = v.getRootView();
        w.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves 100 ms apart, each a quarter of dx, then the lift at 400 ms; with dx 0 this
        // is a plain tap at the centre.
        for (int t = 1; t <= 4; t++) {
            w.dispatchTouchEvent(MotionEvent.obtain(0, t * 100, MotionEvent.ACTION_MOVE, x + dx * t / 4, y, 0));
        }
        w.dispatchTouchEvent(MotionEvent.obtain(0, 400, MotionEvent.ACTION_UP, x + dx, y, 0));
        Canvas frame = new Canvas(Bitmap.createBitmap(w.getWidth(), w.getHeight(), Bitmap.Config.ARGB_8888));
        // 100 steps of 50 ms make up the 5 s, with the window drawn at each step as it would be
        // for each frame.
        for (int t = 0; t < 100; t++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            w.draw(frame);
        }
    }

    /** Drags the list's shown part left until its last item shows whole, then taps that item. */
    static void tapLast(ViewGroup list) {
        // Drags the list's parent 2000 px to the left, then checks that the end was reached.
        drag((View) list.getParent(), -2000);
        View last = list.getChildAt(list.getChildCount() - 1);
        int[] at = new int[2];
        last.getLocationInWindow(at);
        // The last item must lie wholly within the window's width before it is tapped.
        assertTrue(at[0] >= 0 && at[0] + last.getWidth() <= list.getRootView().getWidth());
        drag(last, 0);
    }

    @Test
    public void listsWiderThanTheScreenScrollToTheirLastItem() throws Exception {
        startFile();
        tapLast(a.overlayRecyclerView);
        // The last overlay is drawable o12.
        assertTrue(((BitmapDrawable) a.overlayImageView.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeResource(a.getResources(), R.drawable.o12)));
        click(a.textButton);
        enter(a.fontAddLayout, "Hi");
        click(a.fontTypeLayout);
        tapLast(a.fontList);
        // The last font gives the selected text a bold italic serif typeface.
        assertEquals(Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC), a.selectedText.paint.getTypeface());
    }

    @Test
    public void doneWithPickerOpenLeavesNoCountForTheNextEditor() throws Exception {
        startFile();
        click(a.stickerButton);
        click(((ViewGroup) a.viewPager.getChildAt(0)).getChildAt(0));
        click(((ViewGroup) a.viewPager.getChildAt(0)).getChildAt(1));
        // Done is pressed with two picks still in the open picker.
        shadowOf(a).clickMenuItem(R.id.menu_done);
        startFile();
        click(a.stickerButton);
        click(((ViewGroup) a.viewPager.getChildAt(0)).getChildAt(2));
        // The next editor's count starts from its own single pick, 1, not from the two left
        // behind.
        assertEquals("1", a.stickerCountText.getText().toString());
    }

    @Test
    public void editsCachedCropAndSaves() {
        startCached();
        editAndSave();
    }

    void startCached() {
        HomeFragment.cachedBitmap = photo();
        start(new Intent().putExtra("gotoActivity", "2"));
    }

    @Test
    public void backAsksAndYesLeaves() {
        startCached();
        // Back only shows the dialog; the editor finishes after Yes.
        a.onBackPressed();
        idle();
        assertFalse(a.isFinishing());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(a.isFinishing());
    }

    @Test
    public void backInPickerClosesItAndDropsPicks() {
        startCached();
        click(a.stickerButton);
        click(((ViewGroup) a.viewPager.getChildAt(0)).getChildAt(0));
        // Back while the picker is open closes it without a dialog, clears the count and unmarks
        // the pick in InitialCropActivity.pendingImages; the check button then adds nothing.
        a.onBackPressed();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, a.stickerFullLayout.getVisibility());
        assertEquals("0", a.stickerCountText.getText().toString());
        assertFalse(InitialCropActivity.pendingImages.get(0).selected);
        click(a.stickerCheckButton);
        assertTrue(a.stickerView.stickers.isEmpty());
    }

    @Test
    public void editWithoutTextOnlyWarnsAndEmptyTextIsRefused() {
        startCached();
        click(a.fontEditLayout);
        // Edit with no text yet only shows the alert toast and opens no dialog.
        assertEquals(a.getString(R.string.alert), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // OK on empty text leaves the dialog open and adds nothing.
        assertTrue(enter(a.fontAddLayout, "").isShowing());
        assertTrue(a.stickerView.stickers.isEmpty());
    }

    @Test
    public void newestFilterWaitsWhileOneRuns() {
        startCached();
        ArrayList<Runnable> queue = new ArrayList<>();
        // From here on, AsyncTask work waits in the queue until it is run by hand.
        ShadowPausedAsyncTask.overrideExecutor(queue::add);
        // Clicks filters 1, 2 and 3 in a row; only the first starts, the newest, Invert, waits as
        // pendingTask, and the second pick is dropped.
        for (int i = 1; i <= 3; i++) {
            click(a.filterRecyclerView.getChildAt(i));
        }
        assertEquals(1, queue.size());
        assertEquals("Invert", a.pendingTask.filter);
        // When the first task finishes, the waiting Invert task starts and becomes lastTask; once
        // it finishes, lastTask is null, so three clicks give two runs.
        queue.remove(0).run();
        idle();
        assertEquals("Invert", a.lastTask.filter);
        queue.remove(0).run();
        idle();
        assertNull(a.lastTask);
        Bitmap shown = ((BitmapDrawable) a.baseImageView.getDrawable()).getBitmap();
        // Invert of (200, 60, 30) is 255 minus each channel, which gives (55, 195, 225).
        assertEquals(Color.rgb(55, 195, 225), shown.getPixel(0, 0));
    }

    @Test
    public void touchSelectsTextAndDragStaysInside() {
        startCached();
        enter(a.fontAddLayout, "Hi");
        // A touch at (1, 1) misses the text, so nothing is selected.
        touch(a.stickerView, MotionEvent.ACTION_DOWN, 1, 1);
        assertNull(a.selectedText);
        PointF c = a.stickerView.stickers.get(0).getMappedCenter();
        touch(a.stickerView, MotionEvent.ACTION_DOWN, c.x, c.y);
        assertNotNull(a.selectedText);
        // A drag 5000 px to the right is held so the text's centre stops at the view's right edge.
        touch(a.stickerView, MotionEvent.ACTION_MOVE, c.x + 5000, c.y);
        assertEquals(a.stickerView.getWidth(), a.selectedText.getMappedCenter().x, 0.5);
    }

    @Test
    public void permanentlyDeniedPermissionOpensAppSettings() {
        startCached();
        HomeFragment home = new HomeFragment();
        home.host = a;
        // Builds a factory around a bare fragment hosted by the editor only to call
        // onPermanentlyDenied, which must open the app details settings page for this package.
        new TabViewFactory(home, null, 11, false).onPermanentlyDenied();
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + a.getPackageName(), settings.getDataString());
    }
}
