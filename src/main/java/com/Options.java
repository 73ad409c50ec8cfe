package com;

/** The consent request's debug options: the test device ids. */
public final class Options {
    public final Object testDeviceIds;

    public Options(OptionsBuilder builder) {
        this.testDeviceIds = builder.testDeviceIds;
    }
}
