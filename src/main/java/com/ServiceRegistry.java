package com;

/** The service registry. */
public interface ServiceRegistry {
}
