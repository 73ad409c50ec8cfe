/*
 * loadAd takes a wrapped context, request data, two Bundles, an ad size and a callback, and may
 * throw RemoteException.
 */
package com;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzq;

/** Ad stand-in: a mediation adapter. */
public interface MediationAdapter {
    void loadAd(WrappedObject context, String requestData, Bundle extras, Bundle serverParameters,
            zzq adSize, MediationCallback callback) throws RemoteException;
}
