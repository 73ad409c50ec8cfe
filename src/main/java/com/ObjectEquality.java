/*
 * Answers true when both are null or a.equals(b), and never throws on null.
 */
package com;

import java.util.Objects;

/** Null-safe equality. */
public final class ObjectEquality {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
