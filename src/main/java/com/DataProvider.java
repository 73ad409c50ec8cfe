package com;

/** Provides data to a loader. */
public interface DataProvider {
}
