/*
 * Home screen fragment. onCreateView inflates the layout, fills a footer list of apps, wires three
 * buttons and starts a native ad load. The app list comes from the in-memory AppUtils.appList; if
 * that is null, it comes from the list stored under AppUtils.appListKey, shuffled into
 * AppUtils.shuffledAppList. The ad request runs on AdExecutors.background only when two flags
 * allow it, and otherwise goes straight to the loader's service. The lifecycle overrides only set
 * called to true.
 */
package com;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlatra.photoblendeditor.R;

import java.util.ArrayList;
import java.util.Collections;

public class HomeFragment extends HostFragment {

  public AdsCallback adsListener;
  /**
   * Static, so it holds the list from the most recently created view across all fragment
   * instances.
   */
  public static RecyclerView footerRecyclerView;

  public int counter;

  /**
   * Passed as one set to runWithPermissions from requestPermissions.
   */
  public final String[] permissions = {
    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
  };

  public static Bitmap cachedBitmap;
  public static Bitmap croppedImage;
  public final Handler handler = new Handler();

  @Override
  public final void onStart() {
    this.called = true;
  }

  @Override
  public final void onResume() {
    this.called = true;
  }

  public static void requestPermissions(HomeFragment homeFragment, View view) {
    // Static helper that takes the fragment explicitly; the TabViewFactory built with code 11 and
    // the view is the action handed to the permission request.
    homeFragment.runWithPermissions(homeFragment.permissions, new TabViewFactory(homeFragment, view, 11, false));
  }

  public final void showPermissionDialog(View view) {
    Dialog dialog = new Dialog(getHostActivity(), R.style.AppTheme);
    // A transparent window background, so only the dialog layout shows.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.setContentView(R.layout.dialog_permission);
    TextView allowButton = dialog.findViewById(R.id.ddDialogAllow);
    TextView denyButton = dialog.findViewById(R.id.ddDialogNo);
    // The listeners are attached after show, and both receive the dialog instance.
    dialog.show();
    allowButton.setOnClickListener(new DialogAllowListener(this, view, dialog, 1));
    denyButton.setOnClickListener(new DialogCancelListener(this, dialog, 1));
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_first, container, false);

    footerRecyclerView = view.findViewById(R.id.listAppListFooter);
    ArrayList<String[]> appList = AppUtils.appList;

    new AdsInitializer();

    // Posts a BackPressResetTask with code 12 on the fragment's handler, 5000 ms after the view is
    // created.
    handler.postDelayed(new BackPressResetTask(this, 12), 5000);

    FooterLayoutManager layoutManager = new FooterLayoutManager();
    footerRecyclerView.addOnItemTouchListener(new FooterItemListener());
    footerRecyclerView.setLayoutManager(layoutManager);

    // Falls back to the stored list, shuffled, when no list is loaded yet
    try {
      // A list that is loaded but empty sets no adapter and does not fall back to storage.
      if (appList != null) {
        if (appList.size() > 0) {
          footerRecyclerView.setAdapter(new AppListAdapter(appList));
        }
      } else {
        AppUtils.shuffledAppList.clear();
        BaseActivity hostActivity = getHostActivity();
        String listKey = AppUtils.appListKey;
        // loadAppList can be called up to three times here; the third result is the one that is
        // shuffled in place and stored.
        if (AppUtils.loadAppList(hostActivity, listKey) != null
            && AppUtils.loadAppList(getHostActivity(), listKey).size() > 0) {
          Collections.shuffle(AppUtils.shuffledAppList = AppUtils.loadAppList(getHostActivity(), listKey));
          footerRecyclerView.setAdapter(new AppListAdapter(AppUtils.shuffledAppList));
        }
      }
    } catch (Exception e) {
      // Failures are logged and swallowed, so the buttons and the ad load below still get set up.
      Log.w("HomeFragment", "App list not shown", e);
    }

    // Each listener gets its own code from 0 to 2, one per button.
    view.findViewById(R.id.dStart).setOnClickListener(new HomeClickListener(this, 0));
    view.findViewById(R.id.dMyAlbum).setOnClickListener(new HomeClickListener(this, 1));
    view.findViewById(R.id.dRateApp).setOnClickListener(new HomeClickListener(this, 2));

    BaseActivity activity = getHostActivity();

    String adLoaderId = getHostResources().getString(R.string.admob_ad_unit_id);

    AdLoaderBuilder builder = new AdLoaderBuilder(activity, adLoaderId);
    builder.setNativeAdCallback(new AdHelper(this, 14));

    builder.setAdCallback(
        new AdLoadListener(this, 2));

    NativeAdLoader adLoader = builder.build();
    AdRequestBuilder requestBuilder = new AdRequestBuilder();
    // Adds one test device id to the builder before the request params are built from it.
    requestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
    AdRequestParams adRequest = new AdRequestParams(requestBuilder);
    Context context = adLoader.context;
    // Flags are initialized from the loader's context before they are read just below.
    AdFlags.initialize(context);
    // Loads on the background executor when both flags allow it
    if ((Boolean) AdFeatureFlags.backgroundLoading.getValue()
        && (Boolean) AdServices.instance.flags.get(AdFlags.backgroundAdLoadEnabled)) {
      AdExecutors.background.execute(
          new TextAnimation(adLoader, 18, adRequest));
    } else {
      try {
        // The request is converted to a parcel using the loader's context and sent on this thread;
        // a RemoteException is only logged.
        adLoader.service.loadAd(AdRequestConverter.toParcel(context, adRequest));
      } catch (RemoteException e) {
        AdLog.error("Failed to load ad.", e);
      }
    }

    // Makes the footer list unfocusable and moves focus to the ad content view, so focus does not
    // start on the footer.
    view.findViewById(R.id.listAppListFooter).setFocusable(false);
    view.findViewById(R.id.dAdContent).requestFocus();
    return view;
  }

  @Override
  public final void onPause() {
    this.called = true;
  }
}
