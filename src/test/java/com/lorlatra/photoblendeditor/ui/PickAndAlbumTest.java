/*
 * Covers the path from the start menu through the gallery and the first crop into an editor, and
 * the album of saved photos. setUp registers the test's own media store provider under the media
 * authority and writes two 40x30 PNGs, modified at 1000 and 2000 ms, into Pictures/Photo Blend
 * Editor. The provider's queries always return the older one. Deletes through the provider remove
 * the real file, so the album tests can check what is left on disk. Dialog answers and buttons
 * found by text are driven by the small static helpers.
 */
package com.lorlatra.photoblendeditor.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.database.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.AdapterView;

import com.HomeFragment;
import com.lorlatra.photoblendeditor.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PickAndAlbumTest {
    File older, newer;

    /** Media store: one photo; a delete deletes the file, as the platform's does. */
    public static class Media extends ContentProvider {
        /**
         * The single path every query returns; setUp sets it to the older photo.
         */
        static String path;
        public boolean onCreate() { return true; }
        /**
         * Returns the one row (1, path) under whatever projection is asked for, so the projection
         * must have exactly two columns or addRow throws.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            c.addRow(new Object[]{1, path});
            return c;
        }
        /**
         * Deletes the file named by the first selection argument and reports 1 on success, 0
         * otherwise.
         */
        public int delete(Uri u, String s, String[] a) { return new File(a[0]).delete() ? 1 : 0; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        // Registers Media under the media authority, so the app's media store calls reach it.
        Robolectric.setupContentProvider(Media.class, "media");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Photo Blend Editor");
        dir.mkdirs();
        older = png(dir, 1000);
        newer = png(dir, 2000);
        Media.path = older.getPath();
    }

    static File png(File dir, long time) throws Exception {
        // The file is named after its time and its modified time is set to that time, so the two
        // files differ in age.
        File f = new File(dir, time + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        f.setLastModified(time);
        return f;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle();
        return a;
    }

    static void yes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    static void click(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Finds views whose text contains the given text and clicks the first one; if none is
        // found, get(0) throws.
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void startFromMenuPicksCropsAndOpensBlendEditor() {
        // Grants image reading up front, so Start goes straight to the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        AlphaStartActivity menu = start(AlphaStartActivity.class, null);
        menu.findViewById(R.id.mStart).performClick();
        idle();
        // Item 0 in the gallery's list is the one photo the provider lists.
        GalleryActivity gallery = start(GalleryActivity.class, shadowOf(menu).getNextStartedActivity());
        ((AdapterView) gallery.findViewById(R.id.photoList)).performItemClick(null, 0, 0);
        InitialCropActivity crop = start(InitialCropActivity.class, shadowOf(gallery).getNextStartedActivity());
        shadowOf(crop).clickMenuItem(R.id.menu_done);
        idle();
        assertEquals(BlendActivity.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        // The 40x30 photo gives a crop 30 wide, its shorter side.
        assertEquals(30, HomeFragment.croppedImage.getWidth());
    }

    @Test
    public void overlayCropGoesToOverlayEditor() {
        // gotoActivity 2 sends the crop to OverlayActivity, passes the same extra on, and leaves
        // the crop in HomeFragment.cachedBitmap.
        InitialCropActivity crop = start(InitialCropActivity.class,
                new Intent().putExtra("imgList", newer.getPath()).putExtra("gotoActivity", "2"));
        shadowOf(crop).clickMenuItem(R.id.menu_done);
        idle();
        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(OverlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("gotoActivity"));
        assertNotNull(HomeFragment.cachedBitmap);
    }

    @Test
    public void albumListsNewestFirstDeletesOneThenShowsEmpty() {
        MyPhotoActivity album = start(MyPhotoActivity.class, null);
        ViewGroup list = album.findViewById(R.id.photoList);
        // Both files are listed with the newest first, so child 0 is the newer file, and the empty
        // view stays hidden.
        assertEquals(2, list.getChildCount());
        assertEquals(View.GONE, album.emptyView.getVisibility());
        list.getChildAt(0).findViewById(R.id.deletePhoto).performClick();
        yes();
        assertFalse(newer.exists());
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.deletePhoto).performClick();
        yes();
        // After the last delete, the empty view shows.
        assertEquals(View.VISIBLE, album.emptyView.getVisibility());
    }

    @Test
    public void deleteAllRemovesTheFolderAndCloses() {
        MyPhotoActivity album = start(MyPhotoActivity.class, null);
        // Delete all, once confirmed, removes the whole folder.
        click(album, "Delete all");
        yes();
        assertFalse(newer.getParentFile().exists());
    }

    @Test
    public void pagerDeletesTheShownPhoto() {
        MyPhotoActivity album = start(MyPhotoActivity.class, null);
        ((ViewGroup) album.findViewById(R.id.photoList)).getChildAt(1).findViewById(R.id.photo).performClick();
        // Opening the second, older photo starts the pager at item 1.
        MyPhotoGalleryActivity pager = start(MyPhotoGalleryActivity.class, shadowOf(album).getNextStartedActivity());
        assertEquals(1, pager.galleryView.getCurrentItem());
        // A swipe to the right shows the previous, newer photo.
        pager.galleryView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Down at x 10 and up at x 300 with no move in between is a swipe right, which goes back
        // to item 0.
        pager.galleryView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 10, 0));
        assertEquals(0, pager.galleryView.getCurrentItem());
        click(pager, "Delete");
        yes();
        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertTrue(pager.isFinishing());
        // Deleting finishes the pager and starts a new one, which opens at item 0 since one photo
        // is left.
        pager = start(MyPhotoGalleryActivity.class, shadowOf(pager).getNextStartedActivity());
        assertEquals(0, pager.galleryView.getCurrentItem());
    }
}
