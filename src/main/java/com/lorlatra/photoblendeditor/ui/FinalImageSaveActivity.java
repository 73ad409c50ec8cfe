/*
 * Shows the saved image and embeds HomeFragment by calling its onCreateView directly, then relays
 * start, resume, pause and permission results to it by hand. After each relayed lifecycle call,
 * checkCalled requires that the fragment raised called and lowers it again.
 */
package com.lorlatra.photoblendeditor.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import com.BaseActivity;
import com.HomeFragment;
import com.bumptech.glide.Glide;
import com.lorlatra.photoblendeditor.R;

/** The final screen: shows the saved image (extra "imagePath") and hosts the home fragment. */
public class FinalImageSaveActivity extends BaseActivity {
    public final HomeFragment homeFragment = new HomeFragment();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_image);
        Glide.with(this).load(getIntent().getStringExtra("imagePath")).into(findViewById(R.id.finalImage));
        ViewGroup container = findViewById(R.id.homeContainer);
        // host is assigned before onCreateView runs, so it is already in place while the
        // fragment's view is built.
        homeFragment.host = this;
        container.addView(homeFragment.onCreateView(getLayoutInflater(), container, savedInstanceState));
    }

    @Override
    public final void onStart() {
        super.onStart();
        homeFragment.onStart();
        checkCalled();
    }

    @Override
    public final void onResume() {
        super.onResume();
        homeFragment.onResume();
        checkCalled();
    }

    @Override
    public final void onPause() {
        super.onPause();
        homeFragment.onPause();
        checkCalled();
    }

    /** Each lifecycle call must set called; it is cleared again for the next one. */
    public final void checkCalled() {
        if (!homeFragment.called) {
            throw new IllegalStateException("HomeFragment did not set called");
        }
        homeFragment.called = false;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode is not passed on; the fragment receives only the permissions and their grant
        // results.
        homeFragment.onRequestPermissionsResult(permissions, grantResults);
    }
}
