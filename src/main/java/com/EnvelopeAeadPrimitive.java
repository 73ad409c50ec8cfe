package com;

/** Envelope AEAD primitive. */
public interface EnvelopeAeadPrimitive {
}
