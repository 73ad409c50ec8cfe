/*
 * Pairs one format's settings holder with its preloader; both are set once in the constructor and
 * never replaced.
 */
package com;

/** Ad stand-in: one format's loader. */
public final class AdLoader {
    public final AdConfigHolder holder;
    public final AdPreloader preloader;

    public AdLoader(AdConfigHolder holder, AdPreloader preloader) {
        this.holder = holder;
        this.preloader = preloader;
    }
}
