// Stand-in for the TwinklingRefreshLayout library (not served by the registries here): the pull-to-refresh / load-more container.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

/**
 * Wraps one scrolling child. Pulled down while the child is at its top, it shows the header and, let go
 * past the header height, calls onRefresh until finishRefreshing(). Pulled up while the child is at its
 * end, it calls onLoadMore (when load-more is enabled) until finishLoadmore().
 */
public class TwinklingRefreshLayout extends FrameLayout {
    /** How far (dp) the list must be pulled up at its end to load more. */
    private static final float LOAD_MORE_DISTANCE_DP = 60f;

    private final float mDensity;
    private final int mTouchSlop;

    private RefreshListenerAdapter mRefreshListener;
    private IHeaderView mHeaderView;
    private View mTargetView;
    private float mHeaderHeight;
    private float mMaxHeadHeight;
    private boolean mFloatRefresh;
    private boolean mEnableOverScroll = true;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;

    private boolean mRefreshing;
    private boolean mLoadingMore;

    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mDragDirection;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = 80 * mDensity;
        mMaxHeadHeight = 120 * mDensity;
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        mRefreshListener = refreshListener;
    }

    /** Replaces the header shown above the list while it is pulled and refreshing. */
    public void setHeaderView(IHeaderView headerView) {
        if (headerView == null) {
            return;
        }
        if (mHeaderView != null) {
            removeView(mHeaderView.getView());
        }
        mHeaderView = headerView;
        View view = headerView.getView();
        view.setVisibility(View.GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, (int) mHeaderHeight, Gravity.TOP));
    }

    /** In float mode the header floats over the list instead of pushing it down. */
    public void setFloatRefresh(boolean floatRefresh) {
        mFloatRefresh = floatRefresh;
    }

    /** Whether the list follows the finger when pulled up past its end. */
    public void setEnableOverScroll(boolean overScroll) {
        mEnableOverScroll = overScroll;
    }

    /** The scrolling view whose top and end decide when a pull starts; the first child by default. */
    public void setTargetView(View targetView) {
        mTargetView = targetView;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        mEnableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        mEnableLoadmore = enableLoadmore;
    }

    /** The pull distance (dp) that starts a refresh, and the header's height while refreshing. */
    public void setHeaderHeight(float headerHeightDp) {
        mHeaderHeight = headerHeightDp * mDensity;
        if (mHeaderView != null) {
            mHeaderView.getView().getLayoutParams().height = (int) mHeaderHeight;
            mHeaderView.getView().requestLayout();
        }
    }

    /** The farthest (dp) the header follows the finger. */
    public void setMaxHeadHeight(float maxHeadHeightDp) {
        mMaxHeadHeight = maxHeadHeightDp * mDensity;
    }

    /** Ends a refresh: the header goes away and the list returns to its place. */
    public void finishRefreshing() {
        // The header is hidden at once, without the animation back to place that the library runs.
        mRefreshing = false;
        hideHeader();
    }

    /**
     * This stub shows no footer while loading more. Pulling up only shifts the list, and
     * finishLoadmore just puts it back, whereas the library shows a bottom view and then hides it.
     */
    public void finishLoadmore() {
        mLoadingMore = false;
        View target = getTarget();
        if (target != null) {
            target.setTranslationY(0);
        }
    }

    private View getTarget() {
        if (mTargetView != null) {
            return mTargetView;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mHeaderView == null || child != mHeaderView.getView()) {
                return child;
            }
        }
        return null;
    }

    private IHeaderView getHeader() {
        if (mHeaderView == null) {
            setHeaderView(new ProgressLayout(getContext()));
        }
        return mHeaderView;
    }

    private boolean canChildScrollUp() {
        View target = getTarget();
        return target != null && target.canScrollVertically(-1);
    }

    private boolean canChildScrollDown() {
        View target = getTarget();
        return target != null && target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mRefreshing || mLoadingMore) {
                    break;
                }
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mEnableRefresh && !canChildScrollUp()) {
                    mDragDirection = 1;
                    return true;
                }
                if (dy < -mTouchSlop && mEnableLoadmore && !canChildScrollDown()) {
                    mDragDirection = -1;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (mDragDirection == 0 && !mRefreshing && !mLoadingMore) {
                    if (dy > mTouchSlop && mEnableRefresh && !canChildScrollUp()) {
                        mDragDirection = 1;
                    } else if (dy < -mTouchSlop && mEnableLoadmore && !canChildScrollDown()) {
                        mDragDirection = -1;
                    }
                }
                if (mDragDirection == 1) {
                    showPull(Math.max(0, dy));
                } else if (mDragDirection == -1 && mEnableOverScroll) {
                    View target = getTarget();
                    if (target != null) {
                        target.setTranslationY(Math.max(dy, -LOAD_MORE_DISTANCE_DP * mDensity));
                    }
                }
                return mDragDirection != 0;
            }
            case MotionEvent.ACTION_UP: {
                float dy = ev.getY() - mDownY;
                int direction = mDragDirection;
                mDragDirection = 0;
                if (direction == 1) {
                    if (Math.min(dy, mMaxHeadHeight) >= mHeaderHeight) {
                        startRefresh();
                    } else {
                        hideHeader();
                    }
                } else if (direction == -1) {
                    View target = getTarget();
                    if (target != null) {
                        target.setTranslationY(0);
                    }
                    if (-dy >= LOAD_MORE_DISTANCE_DP * mDensity) {
                        mLoadingMore = true;
                        if (mRefreshListener != null) {
                            // Of the RefreshListenerAdapter callbacks, this stub calls only
                            // onLoadMore here and onRefresh in startRefresh. The library's
                            // pulling, releasing and finish callbacks are never called.
                            mRefreshListener.onLoadMore(this);
                        }
                    }
                }
                return direction != 0;
            }
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection == 1) {
                    hideHeader();
                } else if (mDragDirection == -1 && getTarget() != null) {
                    getTarget().setTranslationY(0);
                }
                mDragDirection = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void showPull(float distance) {
        IHeaderView header = getHeader();
        float offset = Math.min(distance, mMaxHeadHeight);
        View headerView = header.getView();
        headerView.setVisibility(View.VISIBLE);
        headerView.bringToFront();
        headerView.setTranslationY(Math.min(offset, mHeaderHeight) - mHeaderHeight);
        header.onPullingDown(offset / mHeaderHeight, mMaxHeadHeight, mHeaderHeight);
        View target = getTarget();
        if (target != null && !mFloatRefresh) {
            target.setTranslationY(offset);
        }
    }

    private void startRefresh() {
        mRefreshing = true;
        IHeaderView header = getHeader();
        View headerView = header.getView();
        headerView.setVisibility(View.VISIBLE);
        headerView.setTranslationY(0);
        header.startAnim(mMaxHeadHeight, mHeaderHeight);
        View target = getTarget();
        if (target != null && !mFloatRefresh) {
            target.setTranslationY(mHeaderHeight);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void hideHeader() {
        if (mHeaderView != null) {
            mHeaderView.reset();
            mHeaderView.getView().setVisibility(View.GONE);
        }
        View target = getTarget();
        if (target != null && !mFloatRefresh) {
            target.setTranslationY(0);
        }
    }
}
