/*
 * Click handler shared by the blend editor's three option buttons, with kind choosing the action.
 * Each case first calls showView with its own id, then either starts the gallery picker or flips
 * which of the background and seek-bar layouts is visible.
 */
package com;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.lorlatra.photoblendeditor.R;
import com.lorlatra.photoblendeditor.ui.BlendActivity;

/** Blend editor options: 0 Photo picks a layer, 1 shows the backgrounds, 2 the seek bars. */
public final class BlendOptionClickListener implements View.OnClickListener {
    public final BlendActivity activity;
    public final int kind;

    public BlendOptionClickListener(BlendActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.showView(R.id.view1);
                // The chosen image comes back through the activity's onActivityResult with request
                // code 1.
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                return;
            case 1:
                activity.showView(R.id.view2);
                // Kinds 1 and 2 always set the two layouts opposite to each other, so only one
                // panel shows at a time. Any other kind does nothing.
                activity.backgroundDisplayLayout.setVisibility(View.VISIBLE);
                activity.seekbarDisplayLayout.setVisibility(View.GONE);
                return;
            case 2:
                activity.showView(R.id.view3);
                activity.backgroundDisplayLayout.setVisibility(View.GONE);
                activity.seekbarDisplayLayout.setVisibility(View.VISIBLE);
        }
    }
}
