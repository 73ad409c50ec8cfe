package com;

/** Held permissions. */
public interface PermissionState {
}
