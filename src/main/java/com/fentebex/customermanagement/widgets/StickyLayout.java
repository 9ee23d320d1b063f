/*
 * Takes the header and its full height from the first layout that has at least two children.
 * onInterceptTouchEvent then decides which drags to take from the children, and onTouchEvent
 * resizes the header by the finger's movement. The header height lives both in mHeaderHeight and
 * in the header's layout params. Both change only through setHeaderHeight, which keeps the height
 * between 0 and that first measured height.
 */
package com.fentebex.customermanagement.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Vertical layout of a header (first child) above a content view (second child). Dragging up
 * folds the header away before the content scrolls; dragging down opens it again, but only once
 * OnGiveUpTouchEventListener says the content is at its top. On release the header snaps fully
 * open or fully shut, whichever is nearer.
 */
public class StickyLayout extends LinearLayout {
    private View mHeader;
    /**
     * Stays -1 until the first two-child layout, so onLayout captures the full height once and
     * later layouts of a shrunk header don't overwrite it.
     */
    private int mOriginalHeaderHeight = -1;
    private int mHeaderHeight;
    private int mTouchSlop;
    /**
     * mLastY is the y of the previous handled event, used for step-by-step resizing; mDownY is
     * where the touch began, used for the slop test.
     */
    private float mLastY;
    private float mDownY;
    private OnGiveUpTouchEventListener mGiveUpTouchEventListener;

    public StickyLayout(Context context) {
        super(context);
        init(context);
    }

    public StickyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StickyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnGiveUpTouchEventListener(OnGiveUpTouchEventListener listener) {
        mGiveUpTouchEventListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mOriginalHeaderHeight < 0 && getChildCount() > 1) {
            mHeader = getChildAt(0);
            mOriginalHeaderHeight = mHeader.getMeasuredHeight();
            mHeaderHeight = mOriginalHeaderHeight;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Before a header is known, touches go through LinearLayout unchanged.
        if (mHeader == null) {
            return super.onInterceptTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mLastY = mDownY;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                // Moves within the touch slop stay with the children, so taps and small jitters
                // still reach them.
                if (Math.abs(dy) <= mTouchSlop) {
                    break;
                }
                // An upward drag is taken whenever any header shows, so the header folds before
                // the content scrolls.
                if (dy < 0 && mHeaderHeight > 0) {
                    // Resizing counts from here, so the slop distance already moved is not added
                    // to the header.
                    mLastY = event.getY();
                    return true;
                }
                // A downward drag is taken only while the header is not fully open and the
                // listener agrees; with no listener set, dragging never reopens it.
                if (dy > 0 && mHeaderHeight < mOriginalHeaderHeight && mGiveUpTouchEventListener != null
                        && mGiveUpTouchEventListener.giveUpTouchEvent(event)) {
                    mLastY = event.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mHeader == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Adds the finger's movement since the last event: a header at 120 with the finger
                // 15 px lower becomes 135, capped at full height.
                setHeaderHeight(mHeaderHeight + (int) (event.getY() - mLastY));
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a full height of 200, a header at 101 opens to 200 and one at 100 shuts to
                // 0, since the test is strictly greater than 200 / 2.
                setHeaderHeight(mHeaderHeight > mOriginalHeaderHeight / 2 ? mOriginalHeaderHeight : 0);
                break;
            default:
                break;
        }
        // True for every action, so the rest of the gesture keeps coming here once it is taken.
        return true;
    }

    private void setHeaderHeight(int height) {
        height = Math.max(0, Math.min(height, mOriginalHeaderHeight));
        // Skips the relayout when the clamped height is unchanged, for example on further upward
        // drags once the header is fully shut.
        if (height == mHeaderHeight) {
            return;
        }
        mHeaderHeight = height;
        ViewGroup.LayoutParams lp = mHeader.getLayoutParams();
        lp.height = height;
        mHeader.setLayoutParams(lp);
    }

    public interface OnGiveUpTouchEventListener {
        /**
         * true when the content is at its top, so a downward drag may open the header.
         */
        boolean giveUpTouchEvent(MotionEvent event);
    }
}
