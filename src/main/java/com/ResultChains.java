/*
 * Attaches steps to a PendingResult on a given executor. The casts hold because PendingResult
 * makes its derived stages PendingResults too.
 */
package com;

import java.util.concurrent.Executor;

/** Chains steps after a PendingResult. */
public final class ResultChains {
    public static PendingResult transform(PendingResult input, TaggedMapper mapper, Executor executor) {
        return (PendingResult) input.thenApplyAsync(mapper, executor);
    }

    public static PendingResult transformAsync(PendingResult input, TaggedFunction function, Executor executor) {
        // thenComposeAsync flattens the PendingResult the step returns into the stage given back
        // here.
        return (PendingResult) input.thenComposeAsync(function, executor);
    }
}
