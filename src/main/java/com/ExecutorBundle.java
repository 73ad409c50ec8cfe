/*
 * Groups two task executors, a scheduler and an int kind, all fixed at construction; the kind's
 * meaning is decided by whoever reads it.
 */
package com;

/** A scope's executors and scheduler. */
public final class ExecutorBundle {
    public final TaskExecutor alternateExecutor;
    public final TaskExecutor defaultExecutor;
    public final Scheduler scheduler;
    public final int kind;

    public ExecutorBundle(TaskExecutor alternateExecutor, TaskExecutor defaultExecutor, Scheduler scheduler, int kind) {
        this.alternateExecutor = alternateExecutor;
        this.defaultExecutor = defaultExecutor;
        this.scheduler = scheduler;
        this.kind = kind;
    }
}
