package com;

import java.security.GeneralSecurityException;

/** Parses a serialized value. */
public interface ValueParser {
  /**
   * @return the parsed value.
   * @throws GeneralSecurityException when parsing fails.
   */
  Object parseFrom(SerializedSource inputStream) throws GeneralSecurityException;
}
