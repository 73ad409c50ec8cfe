/*
 * Maps support-library-style method names onto the framework Activity. Subclasses call
 * setSupportActionBar and the others while the work goes to setActionBar, getActionBar and
 * getFragmentManager.
 */
package com;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentManager;
import android.widget.Toolbar;

/**
 * Base of the editor screens: the toolbar serves as the action bar, and the screen hosts the
 * fragments it shows.
 */
public class BaseActivity extends Activity {

    public final void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public final ActionBar getSupportActionBar() {
        // May return null when the theme provides no action bar and none was set.
        return getActionBar();
    }

    public final FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
