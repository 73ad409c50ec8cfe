/*
 * Process-wide mutable slots; both stay null until some code assigns them.
 */
package com;

/** The shared executors. */
public final class ExecutorHolder {
    public static TaskExecutor alternateExecutor;
    public static TaskExecutor defaultExecutor;
}
