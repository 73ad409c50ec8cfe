/*
 * Narrows ValueProvider to a provider whose get hands out the Scheduler.
 */
package com;

/** Supplies the Scheduler. */
public interface SchedulerProvider extends ValueProvider {
    Scheduler get();
}
