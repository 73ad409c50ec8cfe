/*
 * After calling release, the caller hands the object back and must not use it again.
 */
package com;

/** An object that goes back to its pool when released. */
public interface Poolable {
    void release();
}
