/*
 * Keeps one int kind, fixed at construction, and holds no other state.
 */
package com;

/** Wraps primitives, by kind. */
public final class WrapperFactory {
    public final int kind;

    public WrapperFactory(int kind) {
        this.kind = kind;
    }
}
