/*
 * Client-side binder proxy for AdService. Each request writes its arguments into a parcel taken
 * from obtainParcel and passes it to sendTransaction with a fixed code: 1 by name, 2 plain, 3 with
 * options.
 */
package com;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdServiceProxy extends BaseProxy implements AdService {
  public AdServiceProxy(IBinder iBinder, String str, int i) {
    super(iBinder, str, i);
  }

  @Override
  public final void requestAdWithOptions(Bundle bundle, AdServiceCallback callback) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelWriter.writeParcelable(parcel, bundle);
    ParcelWriter.writeInterface(parcel, callback);
    sendTransaction(parcel, 3);
  }

  @Override
  public final void requestAd(Bundle bundle, AdServiceCallback callback) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelWriter.writeParcelable(parcel, bundle);
    ParcelWriter.writeInterface(parcel, callback);
    sendTransaction(parcel, 2);
  }

  @Override
  public final void requestAdByName(String name, Bundle bundle, AdServiceCallback callback) throws RemoteException {
    Parcel parcel = obtainParcel();
    // The name is written ahead of the bundle and callback, so the receiving side must read these
    // fields in that order.
    parcel.writeString(name);
    ParcelWriter.writeParcelable(parcel, bundle);
    ParcelWriter.writeInterface(parcel, callback);
    sendTransaction(parcel, 1);
  }
}
