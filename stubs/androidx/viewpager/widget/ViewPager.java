package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for AndroidX's ViewPager: shows one page of its adapter at a time, the current item. */
public class ViewPager extends FrameLayout {
    public PagerAdapter adapter;
    public int currentItem;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    /** Replaces the shown page with the adapter's page at item. */
    public void setCurrentItem(int item) {
        removeAllViews();
        currentItem = item;
        adapter.instantiateItem(this, item);
    }

    public int getCurrentItem() {
        return currentItem;
    }
}
