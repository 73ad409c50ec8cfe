/*
 * Assembles a new ExecutorBundle on each get from the two shared executors in ExecutorHolder and a
 * scheduler from the injected provider. Both executors pass through Checks.checkNotNull before the
 * bundle is built.
 */
package com;

public final class ScopeProvider implements ProviderFactory {
    public final SchedulerProvider schedulerProvider;

    public ScopeProvider(SchedulerProvider schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final Object get() {
        TaskExecutor alternateExecutor = ExecutorHolder.alternateExecutor;
        Checks.checkNotNull(alternateExecutor);
        TaskExecutor defaultExecutor = ExecutorHolder.defaultExecutor;
        Checks.checkNotNull(defaultExecutor);
        Scheduler scheduler = this.schedulerProvider.get();
        return new ExecutorBundle(alternateExecutor, defaultExecutor, scheduler, 14);
    }
}
