/*
 * Keeps the builder's own list object rather than a copy, so later changes to that list show here
 * too.
 */
package com;

import java.util.ArrayList;

/** The consent request's debug options: the test device ids. */
public final class Options {
    public final ArrayList<String> testDeviceIds;

    public Options(OptionsBuilder builder) {
        this.testDeviceIds = builder.testDeviceIds;
    }
}
