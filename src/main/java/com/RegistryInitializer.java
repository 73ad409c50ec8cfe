/*
 * ensureInitialized only sets a flag, so repeated calls change nothing more.
 */
package com;

/** Sets up the key registry once (here: records it ran). */
public final class RegistryInitializer {
    public static boolean initialized;

    public static void ensureInitialized() {
        initialized = true;
    }
}
