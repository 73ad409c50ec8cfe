/*
 * Binds each saved photo path to an item_photo row and loads the image with Glide. A tap on the
 * photo opens MyPhotoGalleryActivity with the row's position as the position extra. Delete opens
 * GalleryActivity's confirmation dialog, and that dialog's handler receives a PhotoDeleteRequest
 * carrying this adapter and the position.
 */
package com;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorlatra.photoblendeditor.R;
import com.lorlatra.photoblendeditor.ui.GalleryActivity;
import com.lorlatra.photoblendeditor.ui.MyPhotoActivity;
import com.lorlatra.photoblendeditor.ui.MyPhotoGalleryActivity;

import java.util.ArrayList;

/** My photos' list: each photo with Delete; a tap on it opens the pager there. */
public final class PhotoAdapter extends RecyclerView.Adapter {
    public final ArrayList<String> photoPaths;
    public final Context context;
    public final MyPhotoActivity activity;

    public PhotoAdapter(MyPhotoActivity activity, ArrayList<String> photoPaths) {
        this.activity = activity;
        // The activity also serves as the context for Glide, the dialogs and the intents.
        this.context = activity;
        this.photoPaths = photoPaths;
    }

    @Override
    public final int getItemCount() {
        return photoPaths.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without being attached, so the RecyclerView adds it while the
        // parent's layout params still apply.
        return new RecyclerView.ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_photo, parent, false)) {};
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView photo = holder.itemView.findViewById(R.id.photo);
        Glide.with(context).load(photoPaths.get(position)).into(photo);
        // Listeners are set again on each bind, so a recycled row gets its new position.
        photo.setOnClickListener(v -> context.startActivity(
                new Intent(context, MyPhotoGalleryActivity.class).putExtra("position", position)));
        holder.itemView.findViewById(R.id.deletePhoto).setOnClickListener(v -> GalleryActivity.ask(
                context, "Delete this photo?", new DialogClickHandler(new PhotoDeleteRequest(this, position), 5)));
    }
}
