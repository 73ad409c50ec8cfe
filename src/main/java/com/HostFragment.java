/*
 * Runs a task only once the listed runtime permissions are held: runWithPermissions stores the
 * callback and either calls it at once or asks the system, and onRequestPermissionsResult later
 * turns the answer into granted, denied or permanently denied on that stored callback.
 */
package com;

import android.content.pm.PackageManager;
import android.content.res.Resources;

import java.util.ArrayList;

/**
 * A fragment that reaches its host screen and runs work behind runtime permissions; the host
 * passes the request's result to onRequestPermissionsResult.
 */
public abstract class HostFragment extends FragmentCore {
    public PermissionCallback permissionCallback;

    public final BaseActivity getHostActivity() {
        return (BaseActivity) host;
    }

    public final Resources getHostResources() {
        return host.getResources();
    }

    public final void runWithPermissions(String[] permissions, PermissionCallback callback) {
        // Stored before any request so the later answer reaches it; it stays set after the answer
        // too.
        permissionCallback = callback;
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (PermissionUtils.checkSelfPermission(host, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty permissions array also lands here and runs the callback directly.
        if (missing.isEmpty()) {
            callback.onGranted();
        } else {
            // Request code 1 is fixed; only the still-missing permissions are asked for.
            PermissionUtils.requestPermissions(host, missing.toArray(new String[0]), 1);
        }
    }

    /**
     * Denied with no rationale to show means "don't ask again": the callback hears it as permanent.
     * An answer with no callback (the screen was rebuilt since the request) is ignored.
     */
    public final void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        if (permissionCallback == null) {
            return;
        }
        // An empty result, as when the request is interrupted, counts as denied but not permanent,
        // so onDenied runs.
        boolean denied = grantResults.length == 0;
        boolean permanently = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                // One denied permission without a rationale is enough: with one permission granted
                // and another denied without rationale, the callback gets onPermanentlyDenied.
                permanently |= !PermissionUtils.shouldShowRequestPermissionRationale(host, permissions[i]);
            }
        }
        if (!denied) {
            permissionCallback.onGranted();
        } else if (permanently) {
            permissionCallback.onPermanentlyDenied();
        } else {
            permissionCallback.onDenied();
        }
    }
}
