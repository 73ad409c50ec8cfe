/*
 * One-method contract: get takes no arguments and returns an untyped Object.
 */
package com;

/** Supplies a value. */
public interface ValueProvider {
    Object get();
}
