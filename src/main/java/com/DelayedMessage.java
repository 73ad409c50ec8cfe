/*
 * Wraps a Message with a fixed due time; the constructor leaves remaining at 0 until a pause
 * writes the delay left.
 */
package com;

import android.os.Message;

/** A message with the uptime it is due at and, while paused, the delay it has left. */
public final class DelayedMessage {
    public final Message message;
    public final long time;
    public long remaining;

    public DelayedMessage(Message message, long time) {
        this.message = message;
        this.time = time;
    }
}
