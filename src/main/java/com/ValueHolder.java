/*
 * Mutable single-slot container for a Payload, null until set.
 */
package com;

public final class ValueHolder {
    public Payload value;
}
