/*
 * Creates a main-looper Handler whose messages go to the ActivityHolder's callback. Every message
 * it schedules is recorded in holder.messages with its absolute uptime due time. sendMessage, post
 * and their delayed forms all end in sendMessageAtTime, so all of them are recorded.
 */
package com;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The splash screen's handler. Each message sent is recorded with its due time in holder.messages,
 * so a pause can work out what is left of its delay.
 */
public final class MessageQueue {
    public final ActivityHolder holder;
    public final Handler handler;
    public boolean paused;

    public MessageQueue(ActivityHolder activityHolder) {
        this.holder = activityHolder;
        // The ActivityHolder is passed as the Handler.Callback, so it handles each dispatched
        // message.
        this.handler = new Handler(Looper.getMainLooper(), activityHolder) {
            @Override
            public boolean sendMessageAtTime(Message message, long uptimeMillis) {
                // A copy is kept: the queue recycles the sent message once it is handled or removed.
                holder.messages.add(new DelayedMessage(Message.obtain(message), uptimeMillis));
                // The record is added before the message is queued.
                return super.sendMessageAtTime(message, uptimeMillis);
            }
        };
    }
}
