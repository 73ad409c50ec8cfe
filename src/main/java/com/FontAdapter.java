/*
 * Shows each list item as a padded TextView row and routes taps to an EditorCallback; each bound
 * row carries its item as the view tag, so one shared click handler can tell which item was hit.
 */
package com;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Lists fonts (a sample word in each) or names as text items; a tap tells the callback the item. */
public final class FontAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public final Context context;
    public final EditorCallback callback;
    public final ArrayList items;

    public FontAdapter(Context context, EditorCallback callback, ArrayList items, FontLoader loader) {
        this.context = context;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // Padding is in raw pixels, not density-scaled units.
        textView.setPadding(24, 16, 24, 16);
        // The adapter itself is the listener for every row; onClick reads the item from the tag
        // set in onBindViewHolder.
        textView.setOnClickListener(this);
        return new TextViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        TextView textView = ((TextViewHolder) holder).textView;
        // The tag is set on every bind, so a recycled row reports the item it now shows, not the
        // one it was made for.
        textView.setTag(item);
        if (item instanceof Typeface) {
            textView.setTypeface((Typeface) item);
            textView.setText("Text");
        } else {
            textView.setText(item.toString());
        }
    }

    @Override
    public final void onClick(View view) {
        callback.onItemSelected(view.getTag());
    }
}
