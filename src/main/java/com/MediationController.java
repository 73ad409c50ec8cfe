/*
 * Holds the fixed inputs of one mediated load: the context, the request data string and a
 * RequestInfo that carries the ad size.
 */
package com;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzq;

/** Ad stand-in: a mediated load's inputs. */
public final class MediationController {
    public final Context context;
    public final RequestInfo requestInfo;
    public final String requestData;

    public MediationController(Context context, RequestInfo requestInfo, String requestData) {
        this.context = context;
        this.requestInfo = requestInfo;
        this.requestData = requestData;
    }

    /** The request's ad size. */
    public static final class RequestInfo {
        /**
         * Fixed at construction and read as the load's size.
         */
        public final zzq adSize;

        public RequestInfo(zzq adSize) {
            this.adSize = adSize;
        }
    }
}
