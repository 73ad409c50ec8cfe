package com;

/** Listener for the home screen's ads (plain stand-in: no ad fills, so nothing calls it). */
public interface AdsCallback {
}
