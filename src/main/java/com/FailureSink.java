/*
 * Receives a load failure as a Throwable through reportFailure.
 */
package com;

/** Ad stand-in: takes load failures. */
public interface FailureSink {
    void reportFailure(Throwable error);
}
