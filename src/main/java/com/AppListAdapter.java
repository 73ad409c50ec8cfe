/*
 * RecyclerView adapter showing one plain TextView per app, with the row count read straight from
 * the list it was given. The list is held, not copied, so edits to it need the usual notify calls
 * to reach the view.
 */
package com;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The "more apps" footer's items: each app's name ({name, package} entries of AppUtils). */
public final class AppListAdapter extends RecyclerView.Adapter {
    public final ArrayList<String[]> apps;

    public AppListAdapter(ArrayList<String[]> apps) {
        this.apps = apps;
    }

    @Override
    public final int getItemCount() {
        return apps.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // Padding values are in pixels: 24 left and right, 16 top and bottom.
        textView.setPadding(24, 16, 24, 16);
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(textView) {};
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(apps.get(position)[0]);
    }
}
