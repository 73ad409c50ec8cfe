package com;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads a drawable resource by id. */
public final class ResourceLoader2 {
    public static Drawable load(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
