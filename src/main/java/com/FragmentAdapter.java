/*
 * Feeds a ViewPager with TabFragments made on demand: each page gets its tab's arguments plus its
 * position, its view is added to the pager, and it is started and resumed at once.
 */
package com;

import android.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/** Pages of TabFragments, one per TabSpec; it hosts each page's fragment in the list's activity. */
public final class FragmentAdapter extends PagerAdapter {
    public final FragmentList list;

    public FragmentAdapter(FragmentManager fragmentManager, FragmentList list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /** Creates the page's fragment with its tab's arguments and position, adds its view and starts it. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TabFragment fragment = new TabFragment();
        fragment.host = list.context;
        fragment.arguments = list.get(position).args;
        // Writes into the TabSpec's own Bundle object, so the spec keeps the last position put
        // there.
        fragment.arguments.putInt("position", position);
        container.addView(fragment.onCreateView(LayoutInflater.from(container.getContext()), container, null));
        fragment.onStart();
        // called is read and reset between the two steps so each one is checked on its own; a
        // TabFragment overriding onStart or onResume without calling super makes this throw.
        boolean started = fragment.called;
        fragment.called = false;
        fragment.onResume();
        if (!started || !fragment.called) {
            throw new IllegalStateException("TabFragment did not call through to super");
        }
        return fragment;
    }
}
