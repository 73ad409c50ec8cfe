/*
 * Poolable key pairing an array class with a size, and release hands the key back to its
 * ArrayPool.
 */
package com;

public final class SizedArrayKey implements Poolable {
    public int size;
    public Class arrayClass;
    public final ArrayPool pool;

    public SizedArrayKey(ArrayPool pool) {
        this.pool = pool;
    }
    @Override
    public final void release() {
        pool.offer(this);
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof SizedArrayKey) {
            SizedArrayKey key = (SizedArrayKey) object;
            // The class is compared by identity, so two keys are equal only for the same class
            // object and the same size.
            if (size == key.size && arrayClass==key.arrayClass) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final int hashCode() {
        // For example, size 4 with a null class hashes to 124, and a non-null class adds its own
        // hash.
        int hash = size * 31;
        Class cls = arrayClass;
        return hash + (cls != null ? cls.hashCode() : 0);
    }
    @Override
    public final String toString() {
        return "Key{size=" + size +
                "array=" + arrayClass + '}';
    }
}
