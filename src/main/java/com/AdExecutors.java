/*
 * Exposes the platform AsyncTask thread pool as the shared executor for background ad work.
 */
package com;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/** Ad stand-in: the background executor. */
public final class AdExecutors {
    public static final Executor background = AsyncTask.THREAD_POOL_EXECUTOR;
}
