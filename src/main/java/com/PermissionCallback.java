/*
 * Callers handle granted, denied and permanently denied outcomes separately.
 */
package com;

/** Told how a permission request ended. */
public interface PermissionCallback {
    void onGranted();

    void onDenied();

    void onPermanentlyDenied();
}
