/*
 * Holds one untyped target object for a callback to reach; the field is set once and never
 * changes.
 */
package com;

/**
 * A consent callback's reference to the start screen (or, for the error path, to another
 * ActivityRef); the stand-in consent service shows no form and reports no error.
 */
public final class ActivityRef {
    public final Object target;

    public ActivityRef(Object target) {
        this.target = target;
    }
}
