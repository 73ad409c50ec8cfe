package com;

/** Ad stand-in: ad formats. */
public enum AdFormat { Rewarded, Interstitial, AppOpen }
