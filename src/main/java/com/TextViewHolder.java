package com;

import android.widget.TextView;

/**
 * A holder whose root view is the TextView itself.
 */
public final class TextViewHolder extends RecyclerViewHolder2 {

    public final TextView textView;

    public TextViewHolder(TextView textView) {
        super(textView);
        this.textView = textView;
    }
}
