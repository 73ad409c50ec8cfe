package com;

/** The service's log. */
public interface ServiceLogger {
}
