/*
 * Snapshot of a builder's test device ids. The list is copied, so later changes to the builder
 * don't reach it.
 */
package com;

import java.util.ArrayList;

/** An ad request: its test device ids. */
public final class AdRequestParams {
    public final ArrayList<String> testDeviceIds;

    public AdRequestParams(AdRequestBuilder builder) {
        this.testDeviceIds = new ArrayList<>(builder.testDeviceIds);
    }
}
