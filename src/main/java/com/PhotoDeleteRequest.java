/*
 * Pairs the adapter with a row position, so a confirmation dialog's handler can act on that row
 * later.
 */
package com;

/** A delete asked for in My photos: the list's adapter and the photo's position. */
public final class PhotoDeleteRequest {
    public final PhotoAdapter adapter;
    public final int position;

    public PhotoDeleteRequest(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
