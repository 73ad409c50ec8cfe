/*
 * Rebuilds the saved-photo list with loadPhotos, so an index passed in lines up with
 * MyPhotoActivity's order. It builds one Glide-loaded ImageView per photo up front and serves them
 * through a ViewPager. Deletion goes through a confirm handled by DialogClickHandler kind 6.
 */
package com.lorlatra.photoblendeditor.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.BaseActivity;
import com.DialogClickHandler;
import com.bumptech.glide.Glide;
import com.lorlatra.photoblendeditor.R;

import java.util.ArrayList;

/** The saved photos in a pager, at extra "position"; Delete removes the shown one. */
public class MyPhotoGalleryActivity extends BaseActivity {
    public ViewPager galleryView;
    public ArrayList<String> photoPaths;
    public final ArrayList<ImageView> galleryItems = new ArrayList<>();
    public int currentIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoPaths = MyPhotoActivity.loadPhotos(this);
        // With no photos the activity finishes before setContentView, so galleryView stays null.
        if (photoPaths.isEmpty()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_my_photo_gallery);
        for (String path : photoPaths) {
            ImageView image = new ImageView(this);
            Glide.with(this).load(path).into(image);
            galleryItems.add(image);
        }
        galleryView = findViewById(R.id.galleryView);
        galleryView.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return galleryItems.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are the prebuilt views; instantiateItem only attaches the stored view for
                // that position.
                View page = galleryItems.get(position);
                container.addView(page);
                return page;
            }
        });
        // Clamps a stale position to the last photo: position 7 with 5 photos gives index 4.
        currentIndex = Math.min(getIntent().getIntExtra("position", 0), photoPaths.size() - 1);
        galleryView.setCurrentItem(currentIndex);
    }

    /** android:onClick of Delete. */
    public final void deletePhoto(View view) {
        GalleryActivity.ask(this, "Delete this photo?", new DialogClickHandler(this, 6));
    }
}
