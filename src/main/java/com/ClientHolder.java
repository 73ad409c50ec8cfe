/*
 * Pairs a ClientFactory with two volatile cache slots, a ClientService and a FontLoader, both
 * starting null.
 */
package com;

public final class ClientHolder {
  public final ClientFactory factory;

  public volatile ClientService cachedService;

  public volatile FontLoader cachedHelper;

  public ClientHolder(ClientFactory factory) {
    this.factory = factory;
  }
}
