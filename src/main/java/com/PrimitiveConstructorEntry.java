/*
 * Immutable record that ties a primitive class and a key class to the IndexedFunction that builds
 * one from the other.
 */
package com;

/** Which function builds a primitive from a key. */
public final class PrimitiveConstructorEntry {
    public final Class primitiveClass;
    public final Class keyClass;
    public final IndexedFunction constructor;

    public PrimitiveConstructorEntry(Class primitiveClass, Class keyClass, IndexedFunction constructor) {
        this.primitiveClass = primitiveClass;
        this.keyClass = keyClass;
        this.constructor = constructor;
    }
}
