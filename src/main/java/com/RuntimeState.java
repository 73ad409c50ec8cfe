package com;

/** Runtime state. */
public interface RuntimeState {
}
