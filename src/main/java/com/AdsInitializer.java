package com;

/** Starts the ads SDK for the home screen (plain stand-in: no network, nothing to set up). */
public final class AdsInitializer {
}
