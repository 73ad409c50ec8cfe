package com;

/** Schedules work. */
public interface Scheduler {
}
