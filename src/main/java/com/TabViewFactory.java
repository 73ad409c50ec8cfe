/*
 * One class serves two roles, set by what is passed in. For the home screen, owner is a
 * HomeFragment and target the clicked View. For the sticker picker, owner is the Activity and
 * target a LayoutInflater. Each method casts owner and target without checking, so calling a
 * method of the other role throws ClassCastException.
 */
package com;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.lorlatra.photoblendeditor.R;
import com.lorlatra.photoblendeditor.ui.GalleryActivity;
import com.lorlatra.photoblendeditor.ui.InitialCropActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Kind 11 (HomeFragment, View): the photo-permission callback of the home screen. Kind 18
 * (Activity, LayoutInflater): makes the sticker picker's tab views, each showing its tab's first sticker.
 */
public final class TabViewFactory implements PermissionCallback, SmartTabLayout.TabProvider {
    public final Object owner;
    public final Object target;
    public final int kind;

    public TabViewFactory(Object owner, Object target, int kind, boolean unused) {
        this.owner = owner;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onGranted() {
        Activity activity = ((HomeFragment) owner).getHostActivity();
        // When granted, opens GalleryActivity with gotoActivity set to "1".
        activity.startActivity(new Intent(activity, GalleryActivity.class).putExtra("gotoActivity", "1"));
    }

    @Override
    public final void onDenied() {
        ((HomeFragment) owner).showPermissionDialog((View) target);
    }

    @Override
    public final void onPermanentlyDenied() {
        Activity activity = ((HomeFragment) owner).getHostActivity();
        // When permanently denied, opens the system app-details settings screen for this package,
        // where the permission can still be granted.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
    }

    @Override
    public final View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        Activity activity = (Activity) owner;
        ImageView icon = (ImageView) ((LayoutInflater) target).inflate(R.layout.custom_tab_icon, container, false);
        // Tab n's icon is sticker n times 10, the first of the ten that TabFragment shows for that
        // tab; tab 1 uses item 10.
        String name = InitialCropActivity.pendingImages.get(position * 10).resourceName;
        icon.setImageResource(activity.getResources().getIdentifier(name, "drawable", activity.getPackageName()));
        return icon;
    }
}
