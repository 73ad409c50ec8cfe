/*
 * Builds a five-column grid of ten sticker thumbnails from the shared
 * InitialCropActivity.pendingImages list, starting at the fragment's position argument times 10.
 * Each image view carries its ImageItem as its tag. A tap flips item.selected, moves the shared
 * pendingCount by one and shows the count in the host OverlayActivity.
 */
package com;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.lorlatra.photoblendeditor.ui.InitialCropActivity;
import com.lorlatra.photoblendeditor.ui.OverlayActivity;

/** One tab of the sticker picker: its ten stickers of pendingImages; a tap picks or unpicks one and updates the count. */
public final class TabFragment extends BaseFragment implements View.OnClickListener {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridLayout grid = new GridLayout(host);
        grid.setColumnCount(5);
        // Tab 2 shows items 20 to 29, so the list must hold at least first + 10 items or get
        // throws.
        int first = arguments.getInt("position") * 10;
        for (int i = first; i < first + 10; i++) {
            ImageItem item = InitialCropActivity.pendingImages.get(i);
            ImageView view = new ImageView(host);
            // The drawable is looked up by name at run time; an unknown name gives id 0.
            view.setImageResource(host.getResources().getIdentifier(item.resourceName, "drawable", host.getPackageName()));
            view.setPadding(8, 8, 8, 8);
            view.setBackgroundColor(item.selected ? Color.DKGRAY : Color.TRANSPARENT);
            view.setTag(item);
            view.setOnClickListener(this);
            // These 64 by 64 sizes are pixels, not dp.
            grid.addView(view, 64, 64);
        }
        return grid;
    }

    @Override
    public final void onClick(View view) {
        ImageItem item = (ImageItem) view.getTag();
        item.selected = !item.selected;
        // Selection lives on the shared item, so it survives the view being rebuilt.
        InitialCropActivity.pendingCount += item.selected ? 1 : -1;
        view.setBackgroundColor(item.selected ? Color.DKGRAY : Color.TRANSPARENT);
        ((OverlayActivity) host).stickerCountText.setText(String.valueOf(InitialCropActivity.pendingCount));
    }
}
