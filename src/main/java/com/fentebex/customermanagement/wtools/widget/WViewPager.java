/*
 * A single flag, read by both touch methods, decides whether ViewPager sees touches at all;
 * changing it takes effect on the next event.
 */
package com.fentebex.customermanagement.wtools.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Description: 可禁止手势滑动的 ViewPager
 * With setNoScroll(true) the pages change only through setCurrentItem.
 */
public class WViewPager extends ViewPager {

    private boolean noScroll = false;

    public WViewPager(Context context) {
        super(context);
    }

    public WViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returns false without calling ViewPager, so the touch goes to the parent instead of
        // turning pages.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves each touch with the page's own children.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
