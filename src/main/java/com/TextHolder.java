/*
 * Sets the new text first, then runs a 400 ms scale on the view so that text is what grows in.
 */
package com;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

/** The text view whose text is shown with a scale animation. */
public final class TextHolder {
    public final TextView textView;

    public TextHolder(TextView textView) {
        this.textView = textView;
    }

    /** Shows the text, growing it from half size about its centre. */
    public final void animateText(CharSequence text) {
        textView.setText(text);
        // RELATIVE_TO_SELF with 0.5 pivots at half the view's own width and height, so the growth
        // spreads from the middle rather than from the top-left corner.
        ScaleAnimation animation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(400);
        textView.startAnimation(animation);
    }
}
