package com;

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

    /** The screen itself answers the action-bar calls below. */
    public final BaseActivity getSupportActionBar() {
        return this;
    }

    public final void hideTitle() {
        getActionBar().setDisplayShowTitleEnabled(false);
    }

    public final void setHomeAsUpEnabled(boolean enabled) {
        getActionBar().setDisplayHomeAsUpEnabled(enabled);
    }

    public final void setElevation(float elevation) {
        getActionBar().setElevation(elevation);
    }

    public final FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
