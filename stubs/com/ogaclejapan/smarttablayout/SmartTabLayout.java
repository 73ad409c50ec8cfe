/*
 * setCustomTabView must come before setViewPager, where the library falls back to default text
 * tabs. The tabs here do not follow swipes.
 */
package com.ogaclejapan.smarttablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** Stand-in for SmartTabLayout's SmartTabLayout: a row with one tab view per pager page; a tap shows that page. */
public class SmartTabLayout extends LinearLayout {
    public TabProvider tabProvider;

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomTabView(TabProvider provider) {
        tabProvider = provider;
    }

    public void setViewPager(ViewPager pager) {
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            int page = i;
            View tab = tabProvider.createTabView(this, i, adapter);
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            addView(tab);
        }
    }

    public interface TabProvider {
        View createTabView(ViewGroup container, int position, PagerAdapter adapter);
    }
}
