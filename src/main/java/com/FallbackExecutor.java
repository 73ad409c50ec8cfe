/*
 * Runs tasks on a delegate executor. When the delegate rejects a task, the
 * RejectedExecutionException goes to errorHandler.setException instead of the caller, and the
 * rejected runnable does not run.
 */
package com;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class FallbackExecutor implements Executor {
  public final Executor delegate;
  public final FutureResult errorHandler;

  public FallbackExecutor(Executor executor, TaskFuture errorHandler) {
    this.delegate = executor;
    this.errorHandler = errorHandler;
  }

  @Override
  public final void execute(Runnable runnable) {
    try {
      delegate.execute(runnable);
    } catch (RejectedExecutionException e) {
      errorHandler.setException(e);
    }
  }
}
