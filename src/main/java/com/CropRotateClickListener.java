/*
 * Handles clicks on the crop screen's rotate buttons. Direction 0 rotates the crop image by -90
 * degrees, and any other value rotates it by 90.
 */
package com;

import android.view.View;

import com.lorlatra.photoblendeditor.ui.CropActivity;

public final class CropRotateClickListener implements View.OnClickListener {
	public final CropActivity activity;
	public final int rotationDirection;

	public CropRotateClickListener(CropActivity cropActivity, int rotationDirection) {
		this.rotationDirection = rotationDirection;
		this.activity = cropActivity;
	}

	@Override
	public final void onClick(View view) {
		switch (this.rotationDirection) {
			case 0: {
				this.activity.cropImageView.rotateImage(-90);
				return;
			}
			default: {
				this.activity.cropImageView.rotateImage(90);
				return;
			}
		}
	}
}
