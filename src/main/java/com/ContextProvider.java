/*
 * A ValueProvider that hands back a Context through getContext.
 */
package com;

import android.content.Context;

/** Supplies a context. */
public interface ContextProvider extends ValueProvider {
    Context getContext();
}
