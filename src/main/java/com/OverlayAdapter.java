/*
 * RecyclerView adapter that shows drawable resources as 64 dp square thumbnails loaded with Glide.
 * A single click listener, the adapter itself, serves every item. Each view's tag carries its
 * current position, and kind chooses the click action: for kind 0 the host must be a
 * BlendActivity, for kind 1 an OverlayActivity.
 */
package com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorlatra.photoblendeditor.ui.BlendActivity;
import com.lorlatra.photoblendeditor.ui.OverlayActivity;

/** Thumbnails: kind 0 the blend backgrounds (item 0 picks a photo), kind 1 the overlays (item 0 clears). */
public final class OverlayAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public final Activity activity;
    public final Context context;
    public final int[] images;
    public final int kind;

    public OverlayAdapter(Activity activity, Context context, int[] images, int kind) {
        this.activity = activity;
        this.context = context;
        this.images = images;
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        return images.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        // Converts 64 dp to pixels: at density 2.0 this gives 128 px, and the cast drops any
        // fraction.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        // The listener is set once per holder, and the clicked item is found through the tag.
        view.setOnClickListener(this);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tag is refreshed on every bind, because recycled views move to new positions.
        holder.itemView.setTag(position);
        Glide.with(context).load(images[position]).into((ImageView) holder.itemView);
    }

    @Override
    public final void onClick(View view) {
        int position = (Integer) view.getTag();
        // Any other kind does nothing on click.
        switch (kind) {
            case 0:
                BlendActivity blend = (BlendActivity) activity;
                if (position == 0) {
                    // The picked photo comes back to BlendActivity as an activity result with
                    // request code 6.
                    blend.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 6);
                } else {
                    // The other items load their drawable straight into the blend frame image.
                    Glide.with(context).load(images[position]).into(blend.frameImage);
                }
                return;
            case 1:
                OverlayActivity overlay = (OverlayActivity) activity;
                // Resource id 0 clears the overlay image. Other positions index overlayDrawables,
                // not this adapter's images array, so the two arrays must line up by position.
                overlay.overlayImageView.setImageResource(position == 0 ? 0 : overlay.overlayDrawables[position]);
        }
    }
}
