package com;

/** Something with a start/stop lifecycle. */
public interface Lifecycle {
}
