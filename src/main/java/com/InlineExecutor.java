/*
 * Single-instance Executor; each task runs synchronously before execute returns.
 */
package com;

import java.util.concurrent.Executor;

/** Runs tasks on the calling thread. */
public enum InlineExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
