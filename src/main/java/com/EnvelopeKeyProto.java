package com;

/** The envelope key. */
public final class EnvelopeKeyProto {
}
