package com;

/** Service configuration. */
public interface ServiceConfig {
}
