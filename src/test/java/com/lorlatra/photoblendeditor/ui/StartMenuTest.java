/*
 * Drives the start menu activity under Robolectric and checks two things: that its buttons start
 * the expected intents, and that the photos permission flow behaves as intended. A granted
 * permission goes straight to the gallery picker. A denial with the rationale flag set leaves a
 * dialog whose allow button asks again, and a later denial without that flag opens the app's
 * settings page. Each test gets its own activity, because JUnit builds a new instance per test.
 * The deny helper has to run before a test touches the dialog, since it is what leaves the dialog
 * showing.
 */
package com.lorlatra.photoblendeditor.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.lorlatra.photoblendeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartMenuTest {
    /**
     * Every flow here grants, denies or expects a request for this one permission.
     */
    static final String PHOTOS = Manifest.permission.READ_MEDIA_IMAGES;

    /**
     * Robolectric's setup() takes the activity through create, start, resume and visible, so the
     * buttons can be clicked straight away.
     */
    final AlphaStartActivity activity = Robolectric.buildActivity(AlphaStartActivity.class).setup().get();

    /**
     * Each call consumes one recorded intent. The result is null if the click started none.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Stands in for the system permission dialog answering, so each test chooses the outcome
     * itself.
     */
    void answer(int result) {
        activity.onRequestPermissionsResult(200, new String[]{PHOTOS}, new int[]{result});
    }

    /**
     * The start and overlay buttons both open the same gallery picker and differ only by this
     * extra: "1" for start and "2" for overlay in these tests.
     */
    static void assertPicker(Intent intent, String gotoActivity) {
        assertEquals(GalleryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(gotoActivity, intent.getStringExtra("gotoActivity"));
    }

    /**
     * Setting the rationale flag first is what makes the test expect the dialog rather than the
     * settings page. Earlier started intents are cleared before answering, so later
     * getNextStartedActivity calls see only what the denial caused.
     */
    Dialog deny(int button) {
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PHOTOS, true);
        activity.findViewById(button).performClick();
        assertEquals(PHOTOS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity).clearNextStartedActivities();
        answer(PackageManager.PERMISSION_DENIED);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void startWithPermissionOpensPicker() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHOTOS);
        assertPicker(click(activity, R.id.mStart), "1");
    }

    @Test
    public void overlayDeniedThenAllowAsksAgainAndGoesOn() {
        Dialog dialog = deny(R.id.mOverlay);
        // The allow button must issue a new request. This is checked by object identity against
        // this earlier record.
        Object firstRequest = shadowOf(activity).getLastRequestedPermission();
        dialog.findViewById(R.id.ddDialogAllow).performClick();
        assertFalse(dialog.isShowing());
        assertNotSame(firstRequest, shadowOf(activity).getLastRequestedPermission());
        answer(PackageManager.PERMISSION_GRANTED);
        assertPicker(shadowOf(activity).getNextStartedActivity(), "2");
    }

    @Test
    public void deniedThenNoClosesDialog() {
        Dialog dialog = deny(R.id.mStart);
        dialog.findViewById(R.id.ddDialogNo).performClick();
        assertFalse(dialog.isShowing());
        // Null here means choosing No started nothing, because deny already cleared the intents
        // from the click.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deniedForGoodOpensAppSettings() {
        activity.findViewById(R.id.mStart).performClick();
        // a cancelled request (no results) is answered as a denial
        activity.onRequestPermissionsResult(200, new String[0], new int[0]);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog is showing and the rationale flag was never set, so this denial is expected
        // to send the user to the settings page.
        answer(PackageManager.PERMISSION_DENIED);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Action and data are joined so that one assertion reports both on failure. The data must
        // be a package: URI naming this app.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:" + activity.getPackageName(),
                intent.getAction() + " " + intent.getDataString());
    }

    @Test
    public void otherButtonsStartTheirIntents() {
        assertEquals(MyPhotoActivity.class.getName(), click(activity, R.id.mAlbum).getComponent().getClassName());
        // The share button's intent carries the real send intent in EXTRA_INTENT, as a chooser
        // intent does.
        Intent share = click(activity, R.id.mShare).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), click(activity, R.id.mRate).getDataString());
        assertTrue(click(activity, R.id.mPrivacy).getDataString().startsWith("https://"));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        // Presses exactly 2000 ms apart do not count as a double press, so the window is shorter
        // than two seconds. The third press comes at once after the second and finishes the
        // activity.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
