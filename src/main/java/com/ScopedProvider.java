package com;

/** A scoped provider. */
public interface ScopedProvider extends ValueProvider {
}
