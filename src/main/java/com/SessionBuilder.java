/*
 * Collects modules through addModule, then build returns the session as a plain Object.
 */
package com;

/** Builds a Session. */
public interface SessionBuilder {
    void addModule(SessionModule module);

    Object build();
}
