/*
 * Keeps one AdLoader per AdFormat. The first request for a format builds the loader from values
 * read from AdServices.instance.flags, and every later call returns the cached instance. Rewarded,
 * interstitial and app-open each read their own six flags into a zzfjj: available cache size,
 * minimum cache size, prefetch list length, ad unit URI, alternate ad unit id and alternate
 * caching strategy. That object is wrapped in one AdConfigHolder, which the new AdLoader and its
 * AdPreloader share.
 */
package com;

import android.content.Context;

import com.google.android.gms.internal.ads.zzfjj;

import java.util.HashMap;

public final class AdLoaderRegistry {
  /**
   * Keyed by format, and nothing here removes entries, so the listener and request config from a
   * format's first call stay with that loader.
   */
  public final HashMap<AdFormat, AdLoader> cache = new HashMap<>();

  public final AdLoader getOrCreateLoader(
      AdFormat adFormat,
      Context context,
      AdListener adListener,
      AdRequestConfig adRequestConfig) {
    // A cache hit returns at once and ignores the context, listener and config passed on this
    // call.
    AdLoader adLoader = cache.get(adFormat);
    if (adLoader != null) {
      return adLoader;
    }

    // Stays null for any format other than the three handled below, so in that case the holder is
    // built around null.
    zzfjj otherLoader = null;
    if (adFormat == AdFormat.Rewarded) {
      // Each flag value is cast to Integer and unboxed into an int, so a flag that returns null
      // here throws NullPointerException.
      int availableCacheSize =
          (Integer) AdServices.instance.flags.get(AdFlags.rewardedAvailableCacheSize);
      int minCacheSize =
          (Integer) AdServices.instance.flags.get(AdFlags.rewardedMinCacheSize);
      int prefetchListLength =
          (Integer) AdServices.instance.flags.get(AdFlags.rewardedPrefetchListLength);
      String adUnitUri = (String) AdServices.instance.flags.get(
              AdFlags.rewardedAdUnitUri);
      String alternateAdUnitId = (String) AdServices.instance.flags.get(
              AdFlags.rewardedAlternateAdUnitId);
      String alternateCachingStrategy = (String) AdServices.instance.flags.get(
              AdFlags.rewardedAlternateCachingStrategy);

      otherLoader = new zzfjj(context,adFormat,
              availableCacheSize,
              minCacheSize,
              prefetchListLength,
              adUnitUri,
              alternateAdUnitId,
              alternateCachingStrategy
    );
    } else if (adFormat == AdFormat.Interstitial) {
      int availableCacheSize =
          (Integer) AdServices.instance.flags.get(AdFlags.interstitialAvailableCacheSize);
      int minCacheSize =
          (Integer) AdServices.instance.flags.get(AdFlags.interstitialMinCacheSize);
      int prefetchListLength =
          (Integer) AdServices.instance.flags.get(AdFlags.interstitialPrefetchListLength);
      String adUnitUri = (String) AdServices.instance.flags.get(
              AdFlags.interstitialAdUnitUri);
      String alternateAdUnitId = (String) AdServices.instance.flags.get(
              AdFlags.interstitialAlternateAdUnitId);
      String alternateCachingStrategy = (String) AdServices.instance.flags.get(
              AdFlags.interstitialAlternateCachingStrategy);

      otherLoader = new zzfjj(
          context,
          adFormat,
          availableCacheSize,
          minCacheSize,
          prefetchListLength,
          adUnitUri,
          alternateAdUnitId,
          alternateCachingStrategy);
    } else if (adFormat == AdFormat.AppOpen) {
      int availableCacheSize =
          (Integer) AdServices.instance.flags.get(AdFlags.appOpenAvailableCacheSize);
      int minCacheSize =
          (Integer) AdServices.instance.flags.get(AdFlags.appOpenMinCacheSize);
      int prefetchListLength =
          (Integer) AdServices.instance.flags.get(AdFlags.appOpenPrefetchListLength);
      String adUnitUri = (String) AdServices.instance.flags.get(
              AdFlags.appOpenAdUnitUri);
      String alternateAdUnitId = (String) AdServices.instance.flags.get(
              AdFlags.appOpenAlternateAdUnitId);
      String alternateCachingStrategy = (String) AdServices.instance.flags.get(
              AdFlags.appOpenAlternateCachingStrategy);

      otherLoader = new zzfjj(
          context,
          adFormat,
          availableCacheSize,
          minCacheSize,
          prefetchListLength,
          adUnitUri,
          alternateAdUnitId,
          alternateCachingStrategy);
    }

    // The same holder goes to both the AdLoader and its AdPreloader, so both read one
    // configuration.
    AdConfigHolder delegateAdLoader = new AdConfigHolder(otherLoader);
    AdLoader newAdLoader =
        new AdLoader(delegateAdLoader, new AdPreloader(delegateAdLoader, adListener, adRequestConfig));
    // Stored before returning, so the next call for this format takes the early return at the top.
    cache.put(adFormat, newAdLoader);
    return newAdLoader;
  }
}
