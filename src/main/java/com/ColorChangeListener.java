/*
 * Picker callback that writes the colour into the selected text's shadowColor and invalidates the
 * sticker view so it redraws. With no text selected the colour is dropped.
 */
package com;

import com.lorlatra.photoblendeditor.colorpicker.LineColorPicker;
import com.lorlatra.photoblendeditor.ui.OverlayActivity;

/** A picked colour becomes the selected text's shadow colour. */
public final class ColorChangeListener implements LineColorPicker.OnColorChangedListener {
    public final OverlayActivity activity;

    public ColorChangeListener(OverlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColorChanged(int color) {
        if (activity.selectedText != null) {
            activity.selectedText.shadowColor = color;
            activity.stickerView.invalidate();
        }
    }
}
