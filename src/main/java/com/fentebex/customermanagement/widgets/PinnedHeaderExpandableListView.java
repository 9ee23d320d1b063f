/*
 * ExpandableListView that draws an extra header view over its rows, outside the adapter. The view
 * registers itself as its own scroll listener and keeps the caller's listener aside to forward to;
 * each scroll calls refreshHeader, which repositions the header and asks OnHeaderUpdateListener to
 * fill it for the first visible group. onMeasure and onLayout size and place the header after the
 * list, dispatchDraw paints it over the rows, and dispatchTouchEvent consumes touches over it and
 * turns a press and release on the same clickable child into a click.
 */
package com.fentebex.customermanagement.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that keeps the header of the first visible group pinned at its top. The
 * header view comes from OnHeaderUpdateListener.getPinnedHeader and is refilled through
 * updatePinnedHeader as the list scrolls; the next group's row pushes it up. Taps on the pinned
 * header reach the header's own clickable views.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    /**
     * Not added as a child; it is measured, laid out and drawn by hand in the methods below.
     */
    private View mHeaderView;
    private int mHeaderWidth;
    private int mHeaderHeight;
    private OnHeaderUpdateListener mHeaderUpdateListener;
    private OnScrollListener mScrollListener;
    /**
     * Clickable child found at ACTION_DOWN; a click fires only when ACTION_UP lands on the same
     * one.
     */
    private View mTouchTarget;

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        init();
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setFadingEdgeLength(0);
        // super's setter installs this class because the override below only stores the caller's
        // listener.
        super.setOnScrollListener(this);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Stored, not installed: the list keeps this class as its real listener and forwards both
        // callbacks to this one.
        mScrollListener = l;
    }

    public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
        mHeaderUpdateListener = listener;
        if (listener == null) {
            mHeaderView = null;
            mHeaderWidth = mHeaderHeight = 0;
            return;
        }
        // The header is fetched once here; later updates refill the same view.
        mHeaderView = listener.getPinnedHeader();
        // getFirstVisiblePosition is a flat list position; getExpandableListPosition turns it into
        // a packed position whose group part is extracted.
        int firstVisibleGroupPos = getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition()));
        listener.updatePinnedHeader(mHeaderView, firstVisibleGroupPos);
        // The header must be measured and laid out before it can be drawn.
        requestLayout();
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView == null) {
            return;
        }
        // Measured against the list's own specs, so the header can be as wide as the list.
        measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
        mHeaderWidth = mHeaderView.getMeasuredWidth();
        mHeaderHeight = mHeaderView.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView == null) {
            return;
        }
        // Keeps the header's current top, which refreshHeader may have made negative while it is
        // being pushed up.
        int delta = mHeaderView.getTop();
        mHeaderView.layout(0, delta, mHeaderWidth, mHeaderHeight + delta);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderView != null) {
            // Drawn after the rows so it covers them.
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mHeaderView != null && mHeaderView.getVisibility() == VISIBLE) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            // A partly pushed-up header has a negative top, so only its visible part can be hit.
            Rect rect = new Rect(mHeaderView.getLeft(), mHeaderView.getTop(), mHeaderView.getRight(), mHeaderView.getBottom());
            if (rect.contains(x, y)) {
                int action = ev.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    // Coordinates are shifted into the header's own space for the search.
                    mTouchTarget = findClickableChild(mHeaderView, x - mHeaderView.getLeft(), y - mHeaderView.getTop());
                } else if (action == MotionEvent.ACTION_UP) {
                    View target = findClickableChild(mHeaderView, x - mHeaderView.getLeft(), y - mHeaderView.getTop());
                    if (target != null && target == mTouchTarget) {
                        target.performClick();
                        invalidate(rect);
                    }
                    mTouchTarget = null;
                }
                // Every event over the header is consumed, so rows beneath it never receive it,
                // even where no child is clickable.
                return true;
            }
        }
        // A touch outside the header drops the pending target, so releasing back over it does not
        // click.
        mTouchTarget = null;
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The deepest clickable view under (x, y), in view's coordinates; view itself if none of its
     * children is, or null when view is not clickable either.
     */
    private View findClickableChild(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched from last to first, the topmost drawn first, and the search
            // descends into the first hit.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()) {
                    View found = findClickableChild(child, x - child.getLeft(), y - child.getTop());
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        // A clickable group is returned only when no child under the point is clickable.
        return view.isClickable() ? view : null;
    }

    /**
     * Refills the header for the first visible group and moves it up by the overlap with the
     * next group's row.
     */
    protected void refreshHeader() {
        if (mHeaderView == null || mHeaderUpdateListener == null) {
            return;
        }
        int firstVisiblePos = getFirstVisiblePosition();
        // The row after the first visible one shows whether the next group is pushing into the
        // header.
        int pos = firstVisiblePos + 1;
        int firstVisibleGroupPos = getPackedPositionGroup(getExpandableListPosition(firstVisiblePos));
        int group = getPackedPositionGroup(getExpandableListPosition(pos));
        // A negative group means no group was found for the first row, so the header is left as it
        // is.
        if (firstVisibleGroupPos < 0) {
            return;
        }
        // The header slides only when the second visible row starts the next group.
        if (group == firstVisibleGroupPos + 1) {
            View view = getChildAt(1);
            if (view == null) {
                return;
            }
            // E.g. a 100px header and the next group's row top at 60 give delta 40, so the header
            // is laid out from -40 to 60 and its bottom meets that row.
            if (view.getTop() <= mHeaderHeight) {
                int delta = mHeaderHeight - view.getTop();
                mHeaderView.layout(0, -delta, mHeaderWidth, mHeaderHeight - delta);
            } else {
                mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
            }
        } else {
            mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
        }
        // Called on every scroll callback, not only when the first visible group changes.
        mHeaderUpdateListener.updatePinnedHeader(mHeaderView, firstVisibleGroupPos);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With no rows there is no group to pin, so refreshing is skipped.
        if (totalItemCount > 0) {
            refreshHeader();
        }
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public interface OnHeaderUpdateListener {
        /**
         * The view to pin; it is measured here, so it needs layout params.
         */
        View getPinnedHeader();

        /**
         * firstVisibleGroupPos is a group index in the list's expandable adapter.
         */
        void updatePinnedHeader(View headerView, int firstVisibleGroupPos);
    }
}
