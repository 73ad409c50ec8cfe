/*
 * A ValueProvider whose get returns a ServiceClock.
 */
package com;

/** Supplies the clock. */
public interface ClockProvider extends ValueProvider {
    ServiceClock get();
}
