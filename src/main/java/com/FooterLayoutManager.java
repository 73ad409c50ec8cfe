/*
 * A horizontal, non-reversed linear layout, built with a null context.
 */
package com;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Lays the "more apps" footer out in one row. */
public final class FooterLayoutManager extends LinearLayoutManager {
    public FooterLayoutManager() {
        super(null, HORIZONTAL, false);
    }
}
