/*
 * Input-dialog callback that makes the new ImageData the selection, then adds it, so the colour
 * and shadow controls act on it at once.
 */
package com;

import com.lorlatra.photoblendeditor.ui.OverlayActivity;

/** Adds the entered text as a new text sticker and selects it. */
public final class TextAddHandler implements InputDialog.InputCallback {
    public final OverlayActivity activity;

    public TextAddHandler(OverlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInput(InputDialog dialog, CharSequence input) {
        // The input is copied to a String.
        activity.selectedText = new ImageData(input.toString());
        activity.stickerView.add(activity.selectedText);
    }
}
