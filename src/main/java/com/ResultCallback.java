/*
 * Single-method callback that receives a DataResult once data is ready.
 */
package com;

public interface ResultCallback {
    void onDataReady(DataResult data);
}
