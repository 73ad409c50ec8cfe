/*
 * Ad loader whose loadAd sends no request and reports a no-fill failure to the callback at once,
 * on the calling thread.
 */
package com;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

/**
 * Native-ad loader (plain stand-in: no network, no real ads). It is its own ad service: every
 * request fails with no fill, reported to the ad callback.
 */
public final class NativeAdLoader {
    public final Context context;
    /**
     * Points at the loader itself, so callers that go through loader.service reach loadAd here.
     */
    public final NativeAdLoader service = this;
    public final AdLoadListener adCallback;

    public NativeAdLoader(Context context, AdLoadListener adCallback) {
        this.context = context;
        this.adCallback = adCallback;
    }

    public final void loadAd(Bundle request) throws RemoteException {
        // The request bundle is not read.
        adCallback.onAdFailedToLoad("No fill.");
    }
}
