/*
 * Collects written bytes in a current buffer. When the buffer fills, it is moved to a list of
 * chunks and a larger buffer is allocated. The write methods and toByteString lock the instance,
 * while expandBuffer takes no lock of its own and is reached from the locked writes. toByteString
 * moves pending bytes into the chunk list and joins all chunks into one rope, and writing can
 * continue afterwards.
 */
package com;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public final class ByteStringOutput extends OutputStream {

    public final ArrayList<ByteChunk> chunks = new ArrayList<>();
    public final int initialCapacity;
    public int flushedCount;
    public byte[] buffer;
    public int bufferCount;
    public static final byte[] EMPTY_BYTES = new byte[0];

    public ByteStringOutput() {
        initialCapacity = 128;
        buffer=new byte[128];
    }
    public final synchronized ByteStringRope toByteString() {
        // A partly filled buffer is copied because it stays in use and later writes would
        // overwrite it. A full buffer is handed over whole and replaced by EMPTY_BYTES, whose zero
        // length makes the next write call expandBuffer.
        if (bufferCount < buffer.length) {
            if (bufferCount > 0) {
                chunks.add(new ByteChunk(Arrays.copyOf(buffer, bufferCount)));
            }
        } else {
            chunks.add(new ByteChunk(buffer));
            buffer = EMPTY_BYTES;
        }
        flushedCount += bufferCount;
        bufferCount = 0;
        return ByteStringRope.concatenate(chunks);
    }
    /**
     * Adds the whole buffer as a chunk, so the buffer must be full. The new size is the largest of
     * half the flushed total, the requested capacity and initialCapacity. Starting from 128,
     * flushing 128 gives 128, reaching 256 gives 128, and reaching 384 gives 192.
     */
    public final void expandBuffer(int capacity) {
        chunks.add(new ByteChunk(buffer));
        flushedCount += buffer.length;
        // Expand buffer.
        int size = flushedCount >>> 1;
        if (capacity > size) {
            size = capacity;
        }
        if (initialCapacity > size) {
            size = initialCapacity;
        }
        buffer= new byte[size];
        bufferCount = 0;
    }
    @Override
    public final String toString() {
        int size;
        synchronized (this) {
            size = flushedCount + bufferCount;
        }
        return String.format("<ByteString.Output@%s size=%d>",
                Integer.toHexString(System.identityHashCode(this)),  size);
    }

    @Override
    public final synchronized void write(int b) {
        if (bufferCount == buffer.length) {
            expandBuffer(1);
        }
        buffer[bufferCount++] = (byte) b;
    }
    @Override
    public final synchronized void write(byte[] b, int offset, int len) {
        int length = buffer.length;
        int i = bufferCount;
        int rest = length - i;
        if (len <= rest) {
            System.arraycopy(b, offset, buffer, i, len);
            bufferCount += len;
        } else {
            // Write to the first buffer.
            System.arraycopy(b, offset, buffer, i, rest);
            int src = offset + rest;
            int left = len - rest;
            // Finish writing to current buffer, then copy bytes into new buffer.
            expandBuffer(left);
            System.arraycopy(b, src, buffer, 0, left);
            bufferCount = left;
        }
    }
}
