/*
 * A switch holding one fixed value. getValue returns whatever the constructor got;
 * backgroundLoading was built with false.
 */
package com;

/** Ad stand-in: a feature switch. */
public final class AdFeatureFlags {
    public static final AdFeatureFlags backgroundLoading = new AdFeatureFlags(false);
    public final Object value;

    public AdFeatureFlags(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }
}
