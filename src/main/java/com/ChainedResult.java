/*
 * wrap returns at once with a new result and registers a handler on source. That handler later
 * completes the new result with source's value, or completes it exceptionally when an error is
 * reported.
 */
package com;

/** A PendingResult following another. */
public final class ChainedResult extends PendingResult {
    public static ChainedResult wrap(PendingResult source) {
        ChainedResult result = new ChainedResult();
        source.handle((value, error) -> error == null ? result.complete(value) : result.completeExceptionally(error));
        return result;
    }
}
