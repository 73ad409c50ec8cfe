/*
 * Runs alpha fades for list items and tracks the running ones in two lists; holders stay listed
 * until something removes them, and dispatchFinishedWhenDone reports the end only once both lists
 * are empty.
 */
package com;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Fades list items in (add) and out (remove) and reports each finished holder, then when none is left running. */
public final class ItemAnimatorHost {
    /** Hears of each finished item fade and of the end of all fades. */
    public interface Listener {
        void onAnimationFinished(RecyclerView.ViewHolder holder);

        void onAnimationsFinished();
    }

    public final ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();
    public final Listener listener;

    public ItemAnimatorHost(Listener listener) {
        this.listener = listener;
    }

    public final void animateAdd(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        ViewPropertyAnimator animation = view.animate();
        // Alpha is forced to 0 first, so every add fades from fully transparent to 1.
        view.setAlpha(0);
        addAnimations.add(holder);
        animation.alpha(1).setListener(new AlphaFadeAnimatorListener(this, holder, view, animation)).start();
    }

    public final void animateRemove(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        ViewPropertyAnimator animation = view.animate();
        // A remove fades from whatever alpha the view has now down to 0.
        removeAnimations.add(holder);
        animation.alpha(0).setListener(new AlphaFadeAnimatorListener(this, holder, animation, view)).start();
    }

    public final void dispatchAnimationFinished(RecyclerView.ViewHolder holder) {
        listener.onAnimationFinished(holder);
    }

    public final void dispatchFinishedWhenDone() {
        // Calls the listener only when no add or remove fade is still listed; otherwise it does
        // nothing, so callers can invoke it after each fade ends.
        if (addAnimations.isEmpty() && removeAnimations.isEmpty()) {
            listener.onAnimationsFinished();
        }
    }
}
