// Stand-in for the BottomBarLayout library (not served by the registries here): the main screen's tab bar.
package com.chaychan.library;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of tab views (its children). Tapping a child selects it and, once a ViewPager is set, shows
 * that page; turning the pager selects the matching child. The selected child is marked with setSelected.
 */
public class BottomBarLayout extends LinearLayout {
    private ViewPager mViewPager;
    private int mCurrentItem;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindChildren();
    }

    /** Links the tabs to the pager's pages, one child per page in order. */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        bindChildren();
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    selectItem(position);
                }
            });
            selectItem(viewPager.getCurrentItem());
        }
    }

    private void bindChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItem(position);
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(position, false);
                    }
                }
            });
        }
        selectItem(mCurrentItem);
    }

    private void selectItem(int position) {
        mCurrentItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
