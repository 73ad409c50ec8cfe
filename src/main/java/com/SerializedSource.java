package com;

/** Serialized bytes a ValueParser reads. */
public interface SerializedSource {
}
