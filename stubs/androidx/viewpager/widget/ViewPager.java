/*
 * Keeps only the current page attached and switches instantly, while AndroidX keeps neighbouring
 * pages and scrolls between them.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** Stand-in for AndroidX's ViewPager: shows one page of its adapter at a time, the current item. */
public class ViewPager extends FrameLayout {
    public PagerAdapter adapter;
    public int currentItem;
    public float downX;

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

    /** A swipe over a fifth of the width shows the next page (leftwards) or the previous one. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float dx = event.getX() - downX;
        if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(dx) > getWidth() / 5f) {
            int item = currentItem + (dx < 0 ? 1 : -1);
            if (item >= 0 && item < adapter.getCount()) {
                setCurrentItem(item);
            }
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return super.dispatchTouchEvent(event) || event.getAction() == MotionEvent.ACTION_DOWN;
    }

    public int getCurrentItem() {
        return currentItem;
    }
}
