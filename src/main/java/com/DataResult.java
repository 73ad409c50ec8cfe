package com;

/** Loaded data handed to a ResultCallback. */
public interface DataResult {
}
