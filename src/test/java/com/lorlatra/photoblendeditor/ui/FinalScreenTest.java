package com.lorlatra.photoblendeditor.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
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
                .putString("app_list", "Sketch|com.example.sketch").commit();
        FinalImageSaveActivity activity = start().get();
        RecyclerView footer = activity.findViewById(R.id.listAppListFooter);
        TextView item = (TextView) footer.getChildAt(0);
        assertEquals("Sketch", item.getText().toString());
        assertTrue(footer.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                item.getLeft() + 1, item.getTop() + 1, 0)));
        assertEquals("market://details?id=com.example.sketch",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
