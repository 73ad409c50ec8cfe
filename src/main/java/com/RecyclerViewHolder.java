/*
 * Holds one RecyclerView reference, fixed at construction.
 */
package com;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewHolder {

    public final RecyclerView recyclerView;

    public RecyclerViewHolder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
