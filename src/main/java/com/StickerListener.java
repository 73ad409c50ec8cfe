/*
 * Listener that links the sticker view and the colour picker through OverlayActivity.selectedText.
 * Selection decides which text sticker the picker, and the other controls that read selectedText,
 * act on.
 */
package com;

import com.lorlatra.photoblendeditor.colorpicker.LineColorPicker;
import com.lorlatra.photoblendeditor.ui.OverlayActivity;

/** Keeps OverlayActivity.selectedText in step with the touched sticker; a picked shade colours that text. */
public final class StickerListener implements LineColorPicker.OnColorChangedListener {
    public final OverlayActivity activity;

    public StickerListener(OverlayActivity activity) {
        this.activity = activity;
    }

    /** A text sticker becomes the selected text; any other touch clears the selection. */
    public final void onStickerSelected(ImageTransform sticker) {
        // The cast requires every sticker to be an ImageData; a null sticker stays null.
        ImageData data = (ImageData) sticker;
        activity.selectedText = data != null && data.text != null ? data : null;
    }

    @Override
    public final void onColorChanged(int color) {
        if (activity.selectedText != null) {
            // Only the selected text's paint changes, then the view is redrawn. With nothing
            // selected, the colour is ignored.
            activity.selectedText.paint.setColor(color);
            activity.stickerView.invalidate();
        }
    }
}
