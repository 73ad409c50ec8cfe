package com;

/** Ad stand-in: ad request settings. */
public final class AdRequestConfig {
}
