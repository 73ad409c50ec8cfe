package com;

/** A session module. */
public final class SessionModule {
}
