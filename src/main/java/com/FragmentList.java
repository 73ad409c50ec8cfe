/*
 * Extends ArrayList, so tabs are added with the usual list methods before the adapter reads its
 * size and positions.
 */
package com;

import android.app.Activity;

import java.util.ArrayList;

/** The pager's tabs, in order, with the context that hosts their fragments. */
public final class FragmentList extends ArrayList<TabSpec> {
    public final Activity context;

    public FragmentList(Activity context) {
        this.context = context;
    }
}
