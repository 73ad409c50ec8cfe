package com;

/** Service store. */
public interface ServiceDatabase {
}
