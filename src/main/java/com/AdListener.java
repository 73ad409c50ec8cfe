package com;

/** Ad stand-in: ad events. */
public interface AdListener {
}
