/*
 * Wraps one zzfjj value in a final field so the ad classes can pass it along together.
 */
package com;

import com.google.android.gms.internal.ads.zzfjj;

/** Ad stand-in: a format's preload settings. */
public final class AdConfigHolder {
    public final zzfjj config;

    public AdConfigHolder(zzfjj config) {
        this.config = config;
    }
}
