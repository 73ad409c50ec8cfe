/*
 * Collects test device ids in a list that build passes by reference to each new Options.
 */
package com;

import android.content.Context;

import java.util.ArrayList;

/** Builds the consent request's debug options (the test device ids). */
public final class OptionsBuilder {
    public final ArrayList<String> testDeviceIds = new ArrayList<>();

    public OptionsBuilder(Context context, int kind) {
    }

    public final Options build() {
        return new Options(this);
    }
}
