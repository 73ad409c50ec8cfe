/*
 * Exposes the Pipeline that begins and runs the session's work.
 */
package com;

/** A built session. */
public interface Session {
    Pipeline getPipeline();
}
