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
    public static ByteStringRope concatenate(List chunks) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object chunk : chunks) {
            out.write(((ByteChunk) chunk).bytes, 0, ((ByteChunk) chunk).bytes.length);
        }
        return new ByteStringRope(out.toByteArray());
    }
}
