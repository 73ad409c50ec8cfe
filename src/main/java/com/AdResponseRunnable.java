/*
 * Loads one mediated ad on whichever thread runs it. It wraps the controller's context in a
 * WrappedObject, takes the first element of the list as a Bundle, and passes these with the
 * controller's request data, its ad size, the extras and the callback to the adapter's loadAd. A
 * RemoteException from the adapter goes to the failure sink instead of propagating out of run.
 */
package com;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzq;

import java.util.List;

public final class AdResponseRunnable implements Runnable {
    public final MediationController controller;
    public final MediationAdapter mediator;
    public final Bundle extras;
    public final List mediators;
    public final MediationCallback callback;
    public final FailureSink failureSink;

    public AdResponseRunnable(MediationController controller, MediationAdapter mediationAdapter, Bundle bundle, List list, MediationCallback mediationCallback, FailureSink failureSink) {
        this.controller = controller;
        this.mediator = mediationAdapter;
        this.extras = bundle;
        this.mediators = list;
        this.callback = mediationCallback;
        this.failureSink = failureSink;
    }

    @Override
    public final void run() {
        try {
            WrappedObject wrapped = new WrappedObject(controller.context);
            // The list must be non-empty and its first element must be a Bundle, otherwise get or
            // the cast throws, and that exception is not caught here.
            Bundle bundle = (Bundle) mediators.get(0);
            zzq adSize = controller.requestInfo.adSize;
            mediator.loadAd(wrapped, controller.requestData, extras, bundle, adSize, callback);
        } catch (RemoteException remoteException) {
            failureSink.reportFailure(remoteException);
        }
    }
}
