package com;

import android.content.Context;

import java.util.ArrayList;

/** The pager's tabs, in order, with the context that hosts their fragments. */
public final class FragmentList extends ArrayList<TabSpec> {
    public final Context context;

    public FragmentList(Context context) {
        this.context = context;
    }
}
