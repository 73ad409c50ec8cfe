/*
 * Lets a producer fail the result by passing its error.
 */
package com;

/** A result that can fail. */
public interface FutureResult {
    void setException(Throwable error);
}
