/*
 * Immutable wrapper for an untyped request payload, as passed to RequestPipeline.create.
 */
package com;

/** A received request. */
public final class RequestEnvelope {
    public final Object payload;

    public RequestEnvelope(Object payload) {
        this.payload = payload;
    }
}
