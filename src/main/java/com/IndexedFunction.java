/*
 * Holds only an int index, fixed at construction.
 */
package com;

/** A function by index. */
public final class IndexedFunction {
    public final int index;

    public IndexedFunction(int index) {
        this.index = index;
    }
}
