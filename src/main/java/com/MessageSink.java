/*
 * Callback for coded messages with serializable payloads and a finish signal.
 */
package com;

import java.io.Serializable;

public interface MessageSink {

    public void onFinish();

    public void onMessage(int code, Serializable payload);
}
