/*
 * setException only stores the most recent error; it completes nothing and notifies no one.
 */
package com;

/** A task's result; records its exception. */
public final class TaskFuture implements FutureResult {
    public Throwable exception;

    @Override
    public final void setException(Throwable error) {
        this.exception = error;
    }
}
