/*
 * On every animation frame, invalidates the parent of the listener target's animated view, so the
 * parent redraws as the animation changes.
 */
package com;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimationInvalidator implements ValueAnimator.AnimatorUpdateListener {
	public final AdLoadListener listener;
	public final View viewRef;

	public AnimationInvalidator(AdLoadListener adLoadListener, View view) {
		this.listener = adLoadListener;
		this.viewRef = view;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator valueAnimator) {
		((View) ((AnimatedItem) this.listener.target).animatedView.getParent()).invalidate();
	}
}
