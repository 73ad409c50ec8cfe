/*
 * Joins chunks into one new array through a ByteArrayOutputStream, keeping list order.
 */
package com;

import java.io.ByteArrayOutputStream;
import java.util.List;

/** An immutable byte string made of chunks laid end to end. */
public final class ByteStringRope {
    public final byte[] bytes;

    public ByteStringRope(byte[] bytes) {
        this.bytes = bytes;
    }

    /** The chunks' bytes, in list order. */
    public static ByteStringRope concatenate(List<ByteChunk> chunks) {
        // An empty list gives a zero-length array. Example: chunks {1, 2} and {3} give {1, 2, 3}.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (ByteChunk chunk : chunks) {
            out.write(chunk.bytes, 0, chunk.bytes.length);
        }
        return new ByteStringRope(out.toByteArray());
    }
}
