/*
 * Unlike AndroidX, it requires no isViewFromObject and no destroyItem.
 */
package androidx.viewpager.widget;

import android.view.ViewGroup;

/** Stand-in for AndroidX's PagerAdapter: counts the pages and adds a page's view to the pager. */
public abstract class PagerAdapter {
    public abstract int getCount();

    /** Adds the page at position to container and returns the object that stands for it. */
    public abstract Object instantiateItem(ViewGroup container, int position);
}
