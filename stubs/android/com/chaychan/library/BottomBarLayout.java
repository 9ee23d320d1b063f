// Stand-in for the BottomBarLayout library (not served by the registries here): the main screen's tab bar.
package com.chaychan.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of tab views (its children). Tapping a child selects it and, once a ViewPager is set, shows
 * that page; turning the pager selects the matching child. The selected child is marked with setSelected.
 * A tab with unread messages carries a red badge with their number.
 */
public class BottomBarLayout extends LinearLayout {
    private ViewPager mViewPager;
    private int mCurrentItem;
    private final SparseIntArray mUnread = new SparseIntArray();
    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBadgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mBadgePaint.setColor(Color.RED);
        mBadgeTextPaint.setColor(Color.WHITE);
        mBadgeTextPaint.setTextAlign(Paint.Align.CENTER);
        mBadgeTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Shows the number of unread messages on the tab at position (0 hides the badge, over 99 shows 99+). */
    public void setUnread(int position, int unreadNum) {
        mUnread.put(position, unreadNum);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            int unread = mUnread.get(i);
            View child = getChildAt(i);
            if (unread <= 0 || child.getVisibility() != VISIBLE) {
                continue;
            }
            String text = unread > 99 ? "99+" : String.valueOf(unread);
            float radius = 8 * density;
            float halfWidth = Math.max(radius, mBadgeTextPaint.measureText(text) / 2 + 4 * density);
            float cx = child.getLeft() + child.getWidth() / 2f + 12 * density;
            float cy = child.getTop() + radius + 2 * density;
            canvas.drawRoundRect(cx - halfWidth, cy - radius, cx + halfWidth, cy + radius, radius, radius, mBadgePaint);
            canvas.drawText(text, cx, cy - (mBadgeTextPaint.descent() + mBadgeTextPaint.ascent()) / 2, mBadgeTextPaint);
        }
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
