/*
 * Static registration data for the KMS envelope AEAD key type. The static block runs
 * RegistryInitializer.ensureInitialized before the three fields are built. Together they tie the
 * key type URL to EnvelopeKeyProto and EnvelopeAeadPrimitive.
 */
package com;

public abstract class KmsEnvelopeAeadRegistry {
  static {
    RegistryInitializer.ensureInitialized();
  }

  public static final KeyManagerSpec kmsEnvelopeKeyTemplate =
      new KeyManagerSpec("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey",
              EnvelopeKeyProto.class,
              KeyMaterialCategory.SYMMETRIC);

  public static final WrapperFactory primitiveWrapper = new WrapperFactory(6);

  public static final PrimitiveConstructorEntry primitiveRegistry =
      new PrimitiveConstructorEntry(
          EnvelopeAeadPrimitive.class,
              EnvelopeKeyProto.class,
              new IndexedFunction(27));
}
