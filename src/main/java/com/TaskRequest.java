package com;

/**
 * Holds a payload with its callback and label. All fields are set once, in the constructor.
 */
public final class TaskRequest {
    public final Object payload;
    public final ResultCallback listener;
    public final String label;

    public TaskRequest(Object obj, ResultCallback resultCallback, String str) {
        this.payload = obj;
        this.listener = resultCallback;
        this.label = str;
    }
}
