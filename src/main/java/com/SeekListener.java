/*
 * Seek bar listener for OverlayActivity in which kind picks the value that progress drives. Only
 * progress changes do anything; starting or stopping a drag is ignored.
 */
package com;

import android.widget.SeekBar;

import com.lorlatra.photoblendeditor.ui.OverlayActivity;

/** Kind 0: the overlay's opacity in percent; kind 1: the selected text's shadow radius. */
public final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final OverlayActivity activity;
    public final int kind;

    public SeekListener(OverlayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (kind) {
            case 0:
                // Progress is read as a percent, so 40 gives alpha 0.4.
                activity.overlayImageView.setAlpha(progress / 100f);
                return;
            case 1:
                // With no text selected, the bar changes nothing.
                if (activity.selectedText != null) {
                    activity.selectedText.shadowRadius = progress;
                    // Redraws the sticker view so the new radius shows at once.
                    activity.stickerView.invalidate();
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
