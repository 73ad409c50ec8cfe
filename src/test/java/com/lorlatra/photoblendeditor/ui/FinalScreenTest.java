/*
 * Checks the screen that shows a saved picture, built by start() over a 4x4 PNG written to the
 * cache folder. The tests cover the home buttons, the permission flow behind the start button, the
 * footer row of other apps read from the apps preferences, and a late answer reaching a rebuilt
 * screen. Permission answers are fed by calling onRequestPermissionsResult directly with request
 * code 1.
 */
package com.lorlatra.photoblendeditor.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.AppListAdapter;
import com.lorlatra.photoblendeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FinalScreenTest {
    /**
     * Returns the controller rather than the activity, so tests can pause or recreate the screen.
     */
    ActivityController<FinalImageSaveActivity> start() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent().putExtra("imagePath", file.getPath());
        return Robolectric.buildActivity(FinalImageSaveActivity.class, intent).setup();
    }

    @Test
    public void showsImageAndHomeButtonsWork() throws Exception {
        ActivityController<FinalImageSaveActivity> controller = start();
        FinalImageSaveActivity activity = controller.get();
        // Grants the home fragment's permissions first, so the start button goes on to the picker
        // instead of asking.
        shadowOf(activity.getApplication()).grantPermissions(activity.homeFragment.permissions);
        assertNotNull(((ImageView) activity.findViewById(R.id.finalImage)).getDrawable());

        StartMenuTest.assertPicker(StartMenuTest.click(activity, R.id.dStart), "1");
        assertEquals(MyPhotoActivity.class.getName(),
                StartMenuTest.click(activity, R.id.dMyAlbum).getComponent().getClassName());
        assertEquals("market://details?id=" + activity.getPackageName(),
                StartMenuTest.click(activity, R.id.dRateApp).getDataString());
        controller.pause();
    }

    @Test
    public void homeStartDeniedShowsDialogAndAllowAsksAgain() throws Exception {
        FinalImageSaveActivity activity = start().get();
        activity.findViewById(R.id.dStart).performClick();
        // Kept so the end of the test can show that Allow makes a new request rather than reusing
        // this one.
        Object first = shadowOf(activity).getLastRequestedPermission();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        for (String permission : asked) {
            // Marks every permission that was asked as one whose rationale should be shown.
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        // An empty answer is already enough to bring up the dialog.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // -1 is PackageManager.PERMISSION_DENIED, given here for both permissions asked.
        activity.onRequestPermissionsResult(1, asked, new int[]{-1, -1});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Allow closes the dialog and asks again.
        dialog.findViewById(R.id.ddDialogAllow).performClick();
        assertFalse(dialog.isShowing());
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void footerListsStoredAppsAndTapOpensStore() throws Exception {
        // Five newline-separated entries of the form name|package; the Broken entry has no package
        // and is not shown, so four rows appear.
        RuntimeEnvironment.getApplication().getSharedPreferences("apps", 0).edit()
                .putString("app_list", "Sketch Pad|com.example.sketch\nBroken\nPuzzle Box|com.example.puzzle\nNote Taker|com.example.notes\nStar Map|com.example.stars").commit();
        FinalImageSaveActivity activity = start().get();
        RecyclerView footer = activity.findViewById(R.id.listAppListFooter);
        assertEquals(4, footer.getChildCount());
        View last = footer.getChildAt(3);
        // The last row has left padding and reaches past the window's right edge, so it cannot be
        // tapped whole without scrolling.
        assertTrue(last.getPaddingLeft() > 0);
        assertTrue(last.getLeft() + last.getWidth() > activity.getWindow().getDecorView().getWidth());
        // drags the row, then taps the last app where it now shows whole
        OverlayEditorTest.tapLast(footer);
        // The tapped app's store link uses the package at index 1 of its entry, and exactly one
        // activity is started.
        assertEquals("market://details?id=" + ((String[]) ((AppListAdapter) footer.getAdapter()).apps.get(3))[1],
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyStoredListShowsNoApp() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("apps", 0).edit().putString("app_list", "").commit();
        RecyclerView footer = start().get().findViewById(R.id.listAppListFooter);
        // An empty stored list gives no rows.
        assertEquals(0, footer.getChildCount());
    }

    @Test
    public void lateAnswerToARebuiltScreenIsIgnored() throws Exception {
        ActivityController<FinalImageSaveActivity> controller = start();
        controller.get().findViewById(R.id.dStart).performClick();
        String[] asked = shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions;
        // recreate builds a new activity that has made no request of its own.
        controller.recreate();
        // the new screen asked nothing: the answer is dropped, without a crash
        controller.get().onRequestPermissionsResult(1, asked, new int[]{0, 0});
    }
}
