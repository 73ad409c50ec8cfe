/*
 * Flag keys, each carrying the default that AdServices.Flags.get returns when no value is stored
 * for it. The rewarded, interstitial and app-open sets mirror each other: cache sizes and prefetch
 * list length default to 1, the ad unit, alternate id and caching strategy keys default to
 * strings, and background loading defaults to false.
 */
package com;

import android.content.Context;

/** Ad stand-in: flag keys with typed defaults. */
public final class AdFlags {
    public static final AdFlags rewardedAvailableCacheSize = new AdFlags(1), rewardedMinCacheSize = new AdFlags(1),
            rewardedPrefetchListLength = new AdFlags(1), rewardedAdUnitUri = new AdFlags(""),
            rewardedAlternateAdUnitId = new AdFlags(""), rewardedAlternateCachingStrategy = new AdFlags("");
    public static final AdFlags interstitialAvailableCacheSize = new AdFlags(1), interstitialMinCacheSize = new AdFlags(1),
            interstitialPrefetchListLength = new AdFlags(1), interstitialAdUnitUri = new AdFlags(""),
            interstitialAlternateAdUnitId = new AdFlags(""), interstitialAlternateCachingStrategy = new AdFlags("");
    public static final AdFlags appOpenAvailableCacheSize = new AdFlags(1), appOpenMinCacheSize = new AdFlags(1),
            appOpenPrefetchListLength = new AdFlags(1), appOpenAdUnitUri = new AdFlags(""),
            appOpenAlternateAdUnitId = new AdFlags(""), appOpenAlternateCachingStrategy = new AdFlags("");
    public static final AdFlags backgroundAdLoadEnabled = new AdFlags(false);
    /**
     * AdFlags does not override equals or hashCode, so the flag map matches keys by instance. A
     * new AdFlags with the same default is a different key.
     */
    public final Object defaultValue;

    public AdFlags(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** No stored flags to load: keys answer their defaults. */
    public static void initialize(Context context) {
    }
}
