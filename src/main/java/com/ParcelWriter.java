/*
 * Writes values in the layout Binder stubs read back: a presence flag followed by the object, or a
 * strong binder.
 */
package com;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Writes Binder call arguments. */
public final class ParcelWriter {
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        // Writes 0 for null; otherwise writes 1, then the value's own fields with flags 0.
        parcel.writeInt(value == null ? 0 : 1);
        if (value != null) {
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        // Null writes a null binder.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
