/*
 * One shared instance holding the flag settings that ad code reads.
 */
package com;

import java.util.HashMap;

/** Ad stand-in: shared ad flags and utilities. */
public final class AdServices {
    public static final AdServices instance = new AdServices();
    public final Flags flags = new Flags();

    /** Flag settings: a value set in values, else the default. */
    public static final class Flags {
        public final HashMap values = new HashMap();

        /**
         * Returns the stored value for this exact key object, else the key's own default.
         */
        public final Object get(AdFlags key) {
            return values.getOrDefault(key, key.defaultValue);
        }
    }
}
