/*
 * Collects the callbacks for a native-ad loader through setters and hands them to build. build
 * passes the context and whatever setAdCallback stored, which is null if it was never called.
 */
package com;

import android.content.Context;

/** Builds the home screen's native-ad loader (plain stand-in: no network, no ad ever fills). */
public final class AdLoaderBuilder {
    public final Context context;
    public AdHelper nativeAdCallback;
    public AdLoadListener adCallback;

    public AdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
    }

    public final void setNativeAdCallback(AdHelper callback) {
        nativeAdCallback = callback;
    }

    public final void setAdCallback(AdLoadListener callback) {
        adCallback = callback;
    }

    public final NativeAdLoader build() {
        return new NativeAdLoader(context, adCallback);
    }
}
