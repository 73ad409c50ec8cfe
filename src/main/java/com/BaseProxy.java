/*
 * Sends Binder calls without reading a reply. obtainParcel takes a pooled Parcel already stamped
 * with the interface token, the caller writes its arguments, then sendTransaction sends it.
 */
package com;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Binder proxy base. */
public class BaseProxy {
    public final IBinder remote;
    public final String descriptor;
    public final int flags;

    public BaseProxy(IBinder remote, String descriptor, int flags) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    public final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final void sendTransaction(Parcel parcel, int code) throws RemoteException {
        try {
            remote.transact(code, parcel, null, flags);
        } finally {
            // Recycled in finally, even when transact throws RemoteException, so the parcel must
            // not be touched after this call.
            parcel.recycle();
        }
    }
}
