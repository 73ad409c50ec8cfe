package com;

/** What a ModelLoader decodes a model into. */
public interface LoadResult {
}
