/*
 * Bundles an ad format's preload settings into public final fields, each set once by the
 * constructor as passed.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.AdFormat;

/** Stand-in for the Mobile Ads SDK's zzfjj: a format's preload settings. */
public final class zzfjj {
    public final Context context;
    public final AdFormat adFormat;
    public final int availableCacheSize;
    public final int minCacheSize;
    public final int prefetchListLength;
    public final String adUnitUri;
    public final String alternateAdUnitId;
    public final String alternateCachingStrategy;

    public zzfjj(Context context, AdFormat adFormat, int availableCacheSize, int minCacheSize,
            int prefetchListLength, String adUnitUri, String alternateAdUnitId, String alternateCachingStrategy) {
        this.context = context;
        this.adFormat = adFormat;
        this.availableCacheSize = availableCacheSize;
        this.minCacheSize = minCacheSize;
        this.prefetchListLength = prefetchListLength;
        this.adUnitUri = adUnitUri;
        this.alternateAdUnitId = alternateAdUnitId;
        this.alternateCachingStrategy = alternateCachingStrategy;
    }
}
