/*
 * Wraps an Executor so it can travel as its own type, as it does in ServiceBundle.
 */
package com;

import java.util.concurrent.Executor;

/** Holds the executor that background work is handed to. */
public final class TaskExecutor {
    public final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }
}
