/*
 * Runs the app's start screen. On creation it picks the storage or media permissions for the
 * Android version, starts ad setup on a background executor, and gives six menu views click
 * listeners that differ only by an index. Callers must pass a callback to
 * requestMissingPermissions before the system result arrives; onRequestPermissionsResult then
 * reports granted, denied or permanently denied to that callback. showPermissionDialog shows an
 * explanation dialog whose buttons hand off to separate listeners. Exiting by back needs two
 * presses within two seconds.
 */
package com.lorlatra.photoblendeditor.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.DialogCancelListener;
import com.InitTask;
import com.PermissionUtils;
import com.Options;
import com.OptionsBuilder;
import com.TaskExecutor;
import com.AppContextHolder;
import com.StartCallback;
import com.PermissionCallback;
import com.AdConfig;
import com.AdLoadListener;
import com.AdHelper;
import com.MenuClickListener;
import com.lorlatra.photoblendeditor.R;
import com.ActivityRef;
import com.BackPressResetTask;
import com.DialogAllowListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AlphaStartActivity extends Activity {

    /**
     * Set by the first back press and cleared by the task posted 2000 ms later; while it is true,
     * the next back press exits.
     */
    public boolean backPressedOnce = false;

    public View startButton, albumButton, overlayView, privacyButton, shareButton, rateButton;

    public final AtomicBoolean permissionRequested = new AtomicBoolean(false);

    /**
     * One request code is used for every permission request, whatever list is passed, and it is
     * the only code onRequestPermissionsResult answers.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 200;

    public AdHelper appServices;

    /**
     * onCreate always replaces this value, so it only holds before onCreate runs.
     */
    public String[] permissionList = new String[]{

            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    }; // list of permissions required by this app

    public String mediaPermission, secondaryPermission;

    /**
     * Stored by requestMissingPermissions and read when results come back; while it is null, all
     * outcomes are dropped silently.
     */
    public PermissionCallback permissionCallback;

    @Override

    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_alphastart);

        // A static reference to this activity, so code outside the activity can reach it.
        AppContextHolder.currentActivity = this;

        // Determine the appropriate permission list based on the Android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and up, only the image media permission is requested.
            permissionList = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES
            };
        } else {
            permissionList = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }

        AdHelper helper = AdHelper.getInstance(getApplicationContext());
        appServices = helper;
        ActivityRef activityRef = new ActivityRef(this);

        OptionsBuilder optionsBuilder = new OptionsBuilder(this, 4);
        optionsBuilder.testDeviceIds.add("ABCDEF012345");
        Options appOptions = optionsBuilder.build();

        AdHelper requestHelper = new AdHelper(7, false);
        requestHelper.payload = appOptions;
        AdLoadListener loadListener = new AdLoadListener(requestHelper);

        // The cast assumes the shared helper's payload is an AdConfig; any other type throws
        // ClassCastException here.
        AdConfig adConfig = (AdConfig) helper.payload;
        StartCallback startCallback = new StartCallback(this, activityRef);
        ActivityRef errorRef = new ActivityRef(activityRef);

        // Mark the request as started before handing it to the background executor
        synchronized (adConfig.lock) {
            // The requested flag is set under the config's lock before the task is queued, so code
            // that takes the same lock never sees the task without the flag.
            adConfig.requested = true;
        }

        TaskExecutor taskExecutor = adConfig.taskExecutor;
        InitTask initTask = new InitTask(taskExecutor, this, loadListener, startCallback, errorRef, 3, false);
        // The task runs on the executor while onCreate continues, so the views below are wired
        // without waiting for ad setup to finish.
        taskExecutor.executor.execute(initTask);

        startButton = findViewById(R.id.mStart);
        albumButton = findViewById(R.id.mAlbum);
        overlayView = findViewById(R.id.mOverlay);
        shareButton = findViewById(R.id.mShare);
        rateButton = findViewById(R.id.mRate);
        privacyButton = findViewById(R.id.mPrivacy);

        // Holds the same single permission that drives the list chosen above, for use by code
        // outside this method.
        mediaPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;

        // Set up click listeners

        startButton.setOnClickListener(new MenuClickListener(this, 0));

        // Each listener gets this activity and an index from 0 to 5 that picks the action for its
        // view.
        overlayView.setOnClickListener(new MenuClickListener(this, 1));

        albumButton.setOnClickListener(new MenuClickListener(this, 2));

        shareButton.setOnClickListener(new MenuClickListener(this, 3));

        rateButton.setOnClickListener(new MenuClickListener(this, 4));

        privacyButton.setOnClickListener(new MenuClickListener(this, 5));

    }

    public final void showPermissionDialog(String permission) {
        // The dialog uses the app theme instead of a default dialog style.
        final Dialog allowPermissionDialog = new Dialog(this, R.style.AppTheme);

        // The dialog window draws no background of its own, so only the layout is visible.
        allowPermissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        allowPermissionDialog.setContentView(R.layout.dialog_permission);

        TextView allowButton = allowPermissionDialog.findViewById(R.id.ddDialogAllow);

        TextView denyButton = allowPermissionDialog.findViewById(R.id.ddDialogNo);

        allowPermissionDialog.show();

        // Both listeners are given the dialog, so either button's handler can act on it after
        // show().
        allowButton.setOnClickListener(new DialogAllowListener(this, permission, allowPermissionDialog, 0));

        denyButton.setOnClickListener(new DialogCancelListener(this, allowPermissionDialog, 0));

    }

    public final void requestMissingPermissions(String[] permissionList, PermissionCallback permissionCallback) {

        this.permissionCallback = permissionCallback;

        ArrayList<String> permissionsNeeded = new ArrayList<>();

        for(int i = 0; i < permissionList.length; i++) {

            String permission = permissionList[i];

            // Below API 23 this test is always false, because permissions are granted at install
            // there, so nothing is added and onGranted runs at once.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionUtils.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {

                permissionsNeeded.add(permissionList[i]);

            }

        }

        // Example: with READ and WRITE passed and READ already granted, missing becomes {WRITE}
        // and only WRITE is requested.
        if(permissionsNeeded.isEmpty()) {

            if(this.permissionCallback != null) {

                this.permissionCallback.onGranted();

            }

        } else {

            String[] missing = new String[permissionsNeeded.size()];

            missing = permissionsNeeded.toArray(missing);

            PermissionUtils.requestPermissions(this, missing, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);

        }

    }

    @Override

    public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        switch(requestCode) {

            // Only this request code is handled; results for any other code are ignored. Empty
            // results (the request was cancelled) grant nothing and are answered as a denial.
            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: {

                // granted starts true only when results exist, and any entry that is not granted
                // turns it false.
                boolean granted = grantResults.length > 0;

                List<String> denied = new LinkedList<>();

                for(int i = 0; i < grantResults.length; i++) {

                    if(grantResults[i] != PackageManager.PERMISSION_GRANTED) {

                        // Only denied permissions are kept, so the rationale check below looks
                        // only at what was refused.
                        denied.add(permissions[i]);

                        granted = false;

                    }

                }

                if(permissionCallback != null) {

                    if(granted) {

                        permissionCallback.onGranted();

                    } else {

                        boolean neverAskAgain = false;

                        for(String permission : denied) {

                            // The system returns false here after a user chose not to be asked
                            // again, so one such permission is enough to report the whole request
                            // as permanently denied.
                            if(!PermissionUtils.shouldShowRequestPermissionRationale(this, permission)) {

                                neverAskAgain = true;

                                break;

                            }

                        }

                        if(neverAskAgain) {

                            permissionCallback.onPermanentlyDenied();

                        } else {

                            permissionCallback.onDenied();

                        }

                    }

                }

                return;

            }

        }

    }

    @Override

    public final void onBackPressed() {

        // A second press inside the two-second window falls through to the default back behaviour.
        if(backPressedOnce){

            super.onBackPressed();

            return;

        }

        this.backPressedOnce = true;

        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        //reset after 2 seconds

        new Handler(Looper.getMainLooper()).postDelayed(new BackPressResetTask(this, 2), 2000);

    }

}
