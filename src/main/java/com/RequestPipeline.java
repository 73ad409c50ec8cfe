/*
 * create takes the envelope and a SessionFactory and returns the pending result.
 */
package com;

/** Builds a request's session and result. */
public interface RequestPipeline {
    Object getSession();

    PendingResult create(RequestEnvelope envelope, SessionFactory sessionFactory);
}
