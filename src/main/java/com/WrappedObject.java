/*
 * Carries a single object in one final field, set once at construction.
 */
package com;

/** Ad stand-in: an object wrapped for an adapter. */
public final class WrappedObject {
    public final Object wrapped;

    public WrappedObject(Object wrapped) {
        this.wrapped = wrapped;
    }
}
