/*
 * Routes the home fragment's button taps by kind; the host activity is fetched on each click from
 * the fragment's host field.
 */
package com;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorlatra.photoblendeditor.ui.MyPhotoActivity;

/** The home fragment's buttons: 0 Start again (behind the photo permission), 1 My Album, 2 Rate. */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public HomeClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity activity = fragment.getHostActivity();
        switch (kind) {
            case 0:
                // Hands the fragment and the clicked view to HomeFragment, where the permission
                // check happens.
                HomeFragment.requestPermissions(fragment, view);
                return;
            case 1:
                activity.startActivity(new Intent(activity, MyPhotoActivity.class));
                return;
            case 2:
                // Builds the store link from this app's own package name; kinds other than 0 to 2
                // do nothing.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
                return;
        }
    }
}
