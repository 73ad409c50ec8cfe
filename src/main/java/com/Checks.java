/*
 * checkNotNull returns the reference unchanged and throws NullPointerException when it is null.
 */
package com;

import java.util.Objects;

/** Argument checks. */
public final class Checks {
    public static Object checkNotNull(Object reference) {
        return Objects.requireNonNull(reference);
    }
}
