package com;

/** A value stored in a ValueHolder. */
public interface Payload {
}
