/*
 * Holds a fixed list of seven typefaces, built once per instance: the platform default, bold,
 * serif and monospace ones, two looked up by family name, and a bold-italic serif.
 */
package com;

import android.content.res.Resources;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Arrays;

/** The fonts a text sticker can take: the platform's font families. */
public final class FontLoader {
    public final ArrayList<Typeface> fonts = new ArrayList<>(Arrays.asList(Typeface.DEFAULT, Typeface.DEFAULT_BOLD,
            Typeface.SERIF, Typeface.MONOSPACE, Typeface.create("cursive", Typeface.NORMAL),
            Typeface.create("casual", Typeface.NORMAL), Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC)));

    public FontLoader(Resources resources) {
    }
}
