package com;

/** Platform state. */
public interface PlatformState {
}
