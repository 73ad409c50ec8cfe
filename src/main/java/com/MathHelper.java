/*
 * clamp(15, 0, 10) gives 10; clamp(-3, 0, 10) gives 0.
 */
package com;

/** Small numeric helpers. */
public final class MathHelper {
    public static int clamp(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }
}
