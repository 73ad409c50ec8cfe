/*
 * Subclasses that override a lifecycle step must call super, since only these base bodies set
 * called.
 */
package com;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A small fragment: the host activity creates its view and then calls onStart, onResume and
 * onPause, and checks after each that the fragment set called.
 */
public abstract class FragmentCore {
    public boolean called;
    public Activity host;
    public Bundle arguments;

    /**
     * Returns null unless overridden; FragmentAdapter adds the result straight to its container,
     * which rejects a null child.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
        called = true;
    }

    public void onResume() {
        called = true;
    }

    public void onPause() {
        called = true;
    }
}
