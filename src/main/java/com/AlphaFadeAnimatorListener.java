/*
 * Completes a RecyclerView item fade on the owning ItemAnimatorHost. The two constructors differ
 * only in whether the View comes before or after the animator, and that order picks animationType
 * 1 (add) or 0 (remove). When either animation ends, the listener detaches itself, reports the
 * holder finished, drops it from the matching pending list and asks the owner to check whether all
 * animations are done.
 */
package com;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class AlphaFadeAnimatorListener extends AnimatorListenerAdapter {

    public final ItemAnimatorHost owner;
    public final RecyclerView.ViewHolder viewHolder;
    public final View view;
    public final ViewPropertyAnimator propertyAnimator;
    /**
     * 0 means remove and 1 means add; only the chosen constructor sets it.
     */
    public final int animationType;

    // Constructor for Add
    public AlphaFadeAnimatorListener(ItemAnimatorHost owner, RecyclerView.ViewHolder viewHolder, View view, ViewPropertyAnimator propertyAnimator) {
        animationType = 1;
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.view = view;
        this.propertyAnimator = propertyAnimator;
    }

    // Constructor for Remove
    public AlphaFadeAnimatorListener(ItemAnimatorHost owner, RecyclerView.ViewHolder viewHolder, ViewPropertyAnimator propertyAnimator, View view) {
        animationType = 0;
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.propertyAnimator = propertyAnimator;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (animationType == 0) { // Remove
            // Detached first so this listener does not fire for later animations run by the same
            // animator.
            propertyAnimator.setListener(null);
            // Restores full opacity so the view does not stay faded after the remove.
            view.setAlpha(1.0F);
            owner.dispatchAnimationFinished(viewHolder);
            owner.removeAnimations.remove(viewHolder);
            // Runs after the holder is taken out of the list, so the owner's check no longer
            // counts it.
            owner.dispatchFinishedWhenDone();
        } else { // Add
            propertyAnimator.setListener(null);
            owner.dispatchAnimationFinished(viewHolder);
            owner.addAnimations.remove(viewHolder);
            owner.dispatchFinishedWhenDone();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        if (animationType == 1) { // Add
            // A cancelled add restores full opacity; a cancelled remove does nothing beyond the
            // base adapter.
            view.setAlpha(1.0F);
        } else { // Remove
            super.onAnimationCancel(animator);
        }
    }
}
