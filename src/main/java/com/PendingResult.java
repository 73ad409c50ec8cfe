/*
 * Derived stages are made as PendingResults, so results of thenApply and similar calls can be cast
 * back to PendingResult.
 */
package com;

import java.util.concurrent.CompletableFuture;

/** A result to come; its chained steps are PendingResults too. */
public class PendingResult extends CompletableFuture<Object> {
    @Override
    public CompletableFuture newIncompleteFuture() {
        return new PendingResult();
    }
}
