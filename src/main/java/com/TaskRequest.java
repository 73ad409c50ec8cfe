/*
 * Immutable holder pairing a payload with its result callback and a label.
 */
package com;

public final class TaskRequest {
    public final Object payload;
    public final ResultCallback listener;
    public final String label;

    public TaskRequest(Object payload, ResultCallback listener, String label) {
        this.payload = payload;
        this.listener = listener;
        this.label = label;
    }
}
