/*
 * Input-dialog callback that changes the selected sticker's text in place and redraws the sticker
 * view.
 */
package com;

import com.lorlatra.photoblendeditor.ui.OverlayActivity;

/** Replaces the selected text sticker's text with the entered one. */
public final class TextEditHandler implements InputDialog.InputCallback {
    public final OverlayActivity activity;

    public TextEditHandler(OverlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInput(InputDialog dialog, CharSequence input) {
        // Requires a selected text; if selectedText is null this throws a NullPointerException.
        activity.selectedText.text = input.toString();
        activity.stickerView.invalidate();
    }
}
