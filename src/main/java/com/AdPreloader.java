/*
 * Keeps, in final fields set once, the settings holder, listener and request settings that one
 * format's preloading works from. It does nothing with them itself.
 */
package com;

/** Ad stand-in: keeps what preloading would use. */
public final class AdPreloader {
    public final AdConfigHolder holder;
    public final AdListener listener;
    public final AdRequestConfig requestConfig;

    public AdPreloader(AdConfigHolder holder, AdListener listener, AdRequestConfig requestConfig) {
        this.holder = holder;
        this.listener = listener;
        this.requestConfig = requestConfig;
    }
}
