package com;

/** A request's payload. */
public interface RequestPayload {
}
