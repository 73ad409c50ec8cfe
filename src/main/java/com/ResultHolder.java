/*
 * Mutable cell shared by TaggedFunction, which writes it, and TaggedMapper, which reads it.
 */
package com;

/** Keeps a value between steps. */
public final class ResultHolder {
    public Object value;
}
