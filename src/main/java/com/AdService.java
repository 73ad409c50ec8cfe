/*
 * Request calls on the ad service, each taking a Bundle of request data and a callback. All three
 * may throw RemoteException, so callers must handle it, and requestAdByName also passes a name.
 */
package com;

import android.os.Bundle;
import android.os.RemoteException;

/** Ad stand-in: the ad service. */
public interface AdService {
    void requestAdWithOptions(Bundle bundle, AdServiceCallback callback) throws RemoteException;

    void requestAd(Bundle bundle, AdServiceCallback callback) throws RemoteException;

    void requestAdByName(String name, Bundle bundle, AdServiceCallback callback) throws RemoteException;
}
