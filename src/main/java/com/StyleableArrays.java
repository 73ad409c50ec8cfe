package com;

import com.lorlatra.photoblendeditor.R;

/** Attribute arrays read with obtainAttributes; index order matches the readers. */
public final class StyleableArrays {
    /** A colour selector item: android:color, android:alpha, android:lStar, app:alpha, app:lStar. */
    public static final int[] colorStateListItem = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar};
}
