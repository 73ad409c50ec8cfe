package com.lorlatra.photoblendeditor.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlatra.photoblendeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FinalScreenTest {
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
        Object first = shadowOf(activity).getLastRequestedPermission();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        for (String permission : asked) {
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        activity.onRequestPermissionsResult(1, asked, new int[]{-1, -1});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ddDialogAllow).performClick();
        assertFalse(dialog.isShowing());
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void footerListsStoredAppsAndTapOpensStore() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("apps", 0).edit()
                .putString("app_list", "Sketch|com.example.sketch\nBroken\nPuzzle Box|com.example.puzzle\nNotes|com.example.notes").commit();
        FinalImageSaveActivity activity = start().get();
        RecyclerView footer = activity.findViewById(R.id.listAppListFooter);
        assertEquals(3, footer.getChildCount());
        ArrayList<View> found = new ArrayList<>();
        footer.findViewsWithText(found, "Puzzle Box", View.FIND_VIEWS_WITH_TEXT);
        View item = found.get(0);
        assertTrue(item.getPaddingLeft() > 0);
        int[] at = new int[2];
        item.getLocationInWindow(at);
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 2, at[1] + 2, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, at[0] + 2, at[1] + 2, 0));
        assertEquals("market://details?id=com.example.puzzle",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void emptyStoredListShowsNoApp() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("apps", 0).edit().putString("app_list", "").commit();
        RecyclerView footer = start().get().findViewById(R.id.listAppListFooter);
        assertEquals(0, footer.getChildCount());
    }

    @Test
    public void lateAnswerToARebuiltScreenIsIgnored() throws Exception {
        ActivityController<FinalImageSaveActivity> controller = start();
        controller.get().findViewById(R.id.dStart).performClick();
        String[] asked = shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions;
        controller.recreate();
        // the new screen asked nothing: the answer is dropped, without a crash
        controller.get().onRequestPermissionsResult(1, asked, new int[]{0, 0});
    }
}
