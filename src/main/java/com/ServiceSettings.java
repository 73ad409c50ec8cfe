package com;

/** Service settings. */
public interface ServiceSettings {
}
