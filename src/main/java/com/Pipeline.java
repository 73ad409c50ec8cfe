/*
 * Both steps return PendingResults, so they chain through ResultChains.
 */
package com;

/** A session's work: begin, then run. */
public interface Pipeline {
    PendingResult begin();

    PendingResult run(Object started);
}
