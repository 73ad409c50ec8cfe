package com;

/** A time source. */
public interface ServiceClock {
}
