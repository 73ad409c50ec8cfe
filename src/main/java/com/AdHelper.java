/*
 * A lazily built process-wide AdHelper whose payload is the shared AdConfig. The (kind, flag)
 * constructor stores nothing, and the (target, kind) constructor keeps target as payload.
 */
package com;

import android.content.Context;

/**
 * Ad/consent holder (plain stand-in: no network, no real ads): getInstance's payload is the consent
 * state (AdConfig); kind 7 holds request options; kind 14 is a native-ad callback (never filled).
 */
public final class AdHelper {
    public static AdHelper instance;
    public Object payload;

    public AdHelper(int kind, boolean flag) {
    }

    public AdHelper(Object target, int kind) {
        this.payload = target;
    }

    /**
     * Synchronized so two first callers can't each build an instance. The context is not read, and
     * later calls return the same object.
     */
    public static synchronized AdHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AdHelper(0, false);
            instance.payload = new AdConfig();
        }
        return instance;
    }
}
