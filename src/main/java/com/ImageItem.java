/*
 * Pairs a drawable's resource name with a mutable picked flag, false at start.
 */
package com;

/** One sticker of the picker: its drawable's name and whether it is picked. */
public final class ImageItem {
    public final String resourceName;
    public boolean selected;

    public ImageItem(String resourceName) {
        this.resourceName = resourceName;
    }
}
