package com;

/** Creates the ClientService a ClientHolder caches. */
public interface ClientFactory {
}
