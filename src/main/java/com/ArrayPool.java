/*
 * Recycles SizedArrayKey objects through a deque: get reuses a pooled key when there is one,
 * overwriting its size and class, and offer puts a key back. A key must not be used after offer,
 * since a later get may hand out the same object with new values.
 */
package com;

import java.util.ArrayDeque;

/** Hands out SizedArrayKeys, reusing the released ones. */
public final class ArrayPool {
    public final ArrayDeque<SizedArrayKey> keys = new ArrayDeque<>();

    /** A key for arrays of this size and class. */
    public final SizedArrayKey get(int size, Class arrayClass) {
        SizedArrayKey key = keys.poll();
        // poll returns null on an empty deque, so a fresh key is built.
        if (key == null) {
            key = new SizedArrayKey(this);
        }
        key.size = size;
        key.arrayClass = arrayClass;
        return key;
    }

    public final void offer(SizedArrayKey key) {
        keys.offer(key);
    }
}
