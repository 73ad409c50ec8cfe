package com.google.android.gms.ads.internal.client;

/** Stand-in for the Mobile Ads SDK's zzq: an ad size. */
public final class zzq {
    public final int width;
    public final int height;

    public zzq(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
