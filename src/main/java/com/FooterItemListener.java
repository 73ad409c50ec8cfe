/*
 * Opens a store page when a finger lifts inside a row of the apps list, hit-testing the children
 * itself instead of using click listeners.
 */
package com;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A tap on a "more apps" item opens that app's store page. */
public final class FooterItemListener implements RecyclerView.OnItemTouchListener {
    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // Down and move events pass through untouched, so scrolling still works.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (event.getX() >= child.getLeft() && event.getX() < child.getRight()
                    && event.getY() >= child.getTop() && event.getY() < child.getBottom()) {
                // Element 1 of the app entry is the package id appended to the store link.
                String pkg = ((AppListAdapter) recyclerView.getAdapter()).apps.get(i)[1];
                recyclerView.getContext().startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
                // Returning true claims the gesture.
                return true;
            }
        }
        return false;
    }
}
