package com;

/** A provider built from providers. */
public interface ProviderFactory extends ValueProvider {
}
