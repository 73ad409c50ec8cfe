package com;

import android.view.View;

/** Holds one list item's view. */
public class RecyclerViewHolder2 {
    public final View itemView;

    public RecyclerViewHolder2(View itemView) {
        this.itemView = itemView;
    }
}
