/*
 * A TextView that builds a TextHolder around itself at construction, so text changes can go
 * through textHolder.animateText to get the scale effect.
 */
package com.lorlatra.photoblendeditor.CustomText;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.TextHolder;

/** A title text view whose text changes with a scale animation. */
public class ScaleTextView extends TextView {
    public final TextHolder textHolder = new TextHolder(this);

    public ScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
