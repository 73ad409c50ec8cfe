/*
 * Serves two roles on the overlay editor. As a picker listener it sets the selected text's paint
 * colour and invalidates the sticker view, doing nothing when no text is selected; as a Runnable
 * it hides the dLoading view, which touches the view tree and so must run on the main thread.
 */
package com;

import android.view.View;

import com.lorlatra.photoblendeditor.R;
import com.lorlatra.photoblendeditor.colorpicker.LineColorPicker;
import com.lorlatra.photoblendeditor.ui.OverlayActivity;

/** A picked hue colours the selected text; run() hides the banner's loading view when no ad fills. */
public final class ColorListener implements LineColorPicker.OnColorChangedListener, Runnable {
    public final OverlayActivity activity;

    public ColorListener(OverlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColorChanged(int color) {
        if (activity.selectedText != null) {
            activity.selectedText.paint.setColor(color);
            activity.stickerView.invalidate();
        }
    }

    @Override
    public final void run() {
        activity.findViewById(R.id.dLoading).setVisibility(View.GONE);
    }
}
