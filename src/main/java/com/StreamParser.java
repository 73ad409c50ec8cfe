package com;

/** Parses a media stream from a URI source. */
public interface StreamParser {
}
