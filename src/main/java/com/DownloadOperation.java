/*
 * Reports a download's failure through fail, with the reason as text.
 */
package com;

/** A download that can fail. */
public interface DownloadOperation {
    void fail(String reason);
}
