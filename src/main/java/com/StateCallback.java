/*
 * Callback pair notified when something opens and when it closes.
 */
package com;

public interface StateCallback {
  void onOpen();

  void onClose();
}
