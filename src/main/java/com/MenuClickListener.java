/*
 * Dispatches the start menu's taps by kind and, for the two photo flows, passes itself to the
 * permission request, so the same object later learns the answer and still knows which flow was
 * tapped.
 */
package com;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.lorlatra.photoblendeditor.R;
import com.lorlatra.photoblendeditor.ui.AlphaStartActivity;
import com.lorlatra.photoblendeditor.ui.GalleryActivity;
import com.lorlatra.photoblendeditor.ui.MyPhotoActivity;

/**
 * The start menu's buttons: 0 Start, 1 Overlay (both behind the photo permission, then the photo
 * picker), 2 Album, 3 Share, 4 Rate, 5 Privacy. For 0 and 1 it is also the permission callback.
 */
public final class MenuClickListener implements View.OnClickListener, PermissionCallback {
    public final AlphaStartActivity activity;
    public final int kind;

    public MenuClickListener(AlphaStartActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Built on every click, though only Share and Rate use it.
        String market = "market://details?id=" + activity.getPackageName();
        switch (kind) {
            case 0:
            case 1:
                activity.requestMissingPermissions(activity.permissionList, this);
                return;
            case 2:
                activity.startActivity(new Intent(activity, MyPhotoActivity.class));
                return;
            case 3:
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                        activity.getString(R.string.app_name) + ": " + market);
                activity.startActivity(Intent.createChooser(send, "Share via"));
                return;
            case 4:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(market)));
                return;
            // Kind 5 and any unknown kind land here and open the privacy page.
            default:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/privacy")));
        }
    }

    @Override
    public final void onGranted() {
        // Passes gotoActivity "1" for kind 0 and "2" otherwise, so the gallery gets which flow was
        // tapped.
        activity.startActivity(new Intent(activity, GalleryActivity.class).putExtra("gotoActivity", kind == 0 ? "1" : "2"));
    }

    @Override
    public final void onDenied() {
        // A plain denial shows the activity's explanation dialog for the media permission.
        activity.showPermissionDialog(activity.mediaPermission);
    }

    @Override
    public final void onPermanentlyDenied() {
        // After a permanent denial the system prompt no longer appears, so the app's settings page
        // is opened instead.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
