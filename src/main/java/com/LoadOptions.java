package com;

/** Options for a ModelLoader's decode. */
public interface LoadOptions {
}
