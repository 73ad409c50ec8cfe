/*
 * Gathers test device ids in a mutable list that AdRequestParams copies when it is built.
 */
package com;

import java.util.ArrayList;

/** Builds an ad request: its test device ids. */
public final class AdRequestBuilder {
    public final ArrayList<String> testDeviceIds = new ArrayList<>();
}
