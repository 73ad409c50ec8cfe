/*
 * Wraps one byte array without copying it; concatenate writes each array whole.
 */
package com;

/** One piece of written bytes, used whole. */
public final class ByteChunk {
    public final byte[] bytes;

    public ByteChunk(byte[] bytes) {
        this.bytes = bytes;
    }
}
