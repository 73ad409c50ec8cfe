package com;

/** A connected client service. */
public interface ClientService {
}
