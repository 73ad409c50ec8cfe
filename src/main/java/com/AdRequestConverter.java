/*
 * Packs a request's test device ids into a new Bundle under the key testDevices. The context
 * argument is not read.
 */
package com;

import android.content.Context;
import android.os.Bundle;

/** Turns an ad request into the parcel the ad service takes. */
public final class AdRequestConverter {
    public static Bundle toParcel(Context context, AdRequestParams params) {
        Bundle parcel = new Bundle();
        parcel.putStringArrayList("testDevices", params.testDeviceIds);
        return parcel;
    }
}
