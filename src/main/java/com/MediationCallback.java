package com;

/** Ad stand-in: mediation result callback. */
public interface MediationCallback {
}
