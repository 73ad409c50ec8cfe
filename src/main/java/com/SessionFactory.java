/*
 * Makes a new SessionBuilder for the given request payload.
 */
package com;

/** Makes session builders. */
public interface SessionFactory {
    SessionBuilder newSessionBuilder(RequestPayload payload);
}
