// Stand-in for the PinnedSectionItemDecoration library (not served by the registries here): keeps the current section's header on top.
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickListener;

/**
 * Draws, over the list's top edge, the header row (the rows of the header view type) of the section
 * the first visible row belongs to; the next header pushes it up. Taps on it go to the listener.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final int headerType;
    private final OnHeaderClickListener headerClickListener;

    private RecyclerView.ViewHolder pinnedHolder;
    private int pinnedPosition = -1;
    private int pinnedTop;
    private RecyclerView attachedTo;

    private PinnedHeaderItemDecoration(Builder builder) {
        this.headerType = builder.headerType;
        this.headerClickListener = builder.headerClickListener;
    }

    public static class Builder {
        private final int headerType;
        private OnHeaderClickListener headerClickListener;

        public Builder(int headerType) {
            this.headerType = headerType;
        }

        public Builder setHeaderClickListener(OnHeaderClickListener headerClickListener) {
            this.headerClickListener = headerClickListener;
            return this;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        listenForTaps(parent);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            pinnedPosition = -1;
            return;
        }
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headerPosition = -1;
        for (int i = firstPosition; i >= 0; i--) {
            if (i < adapter.getItemCount() && adapter.getItemViewType(i) == headerType) {
                headerPosition = i;
                break;
            }
        }
        if (headerPosition < 0) {
            pinnedPosition = -1;
            return;
        }
        if (pinnedHolder == null || pinnedPosition != headerPosition) {
            pinnedHolder = adapter.createViewHolder(parent, headerType);
            adapter.bindViewHolder(pinnedHolder, headerPosition);
            pinnedPosition = headerPosition;
        }
        View header = pinnedHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

        pinnedTop = parent.getPaddingTop();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && position != RecyclerView.NO_POSITION
                    && adapter.getItemViewType(position) == headerType) {
                int pushUp = child.getTop() - header.getMeasuredHeight();
                if (pushUp < pinnedTop) {
                    pinnedTop = pushUp;
                }
                break;
            }
        }
        c.save();
        c.translate(parent.getPaddingLeft(), pinnedTop);
        header.draw(c);
        c.restore();
    }

    private boolean isOnHeader(MotionEvent e) {
        if (pinnedPosition < 0 || pinnedHolder == null || attachedTo == null) {
            return false;
        }
        View header = pinnedHolder.itemView;
        float x = e.getX() - attachedTo.getPaddingLeft();
        float y = e.getY() - pinnedTop;
        return x >= 0 && x < header.getWidth() && y >= 0 && y < header.getHeight();
    }

    private void listenForTaps(RecyclerView parent) {
        if (attachedTo == parent || headerClickListener == null) {
            return;
        }
        attachedTo = parent;
        final GestureDetector detector = new GestureDetector(parent.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        View header = pinnedHolder.itemView;
                        // This stub always reports the whole header's own id, whereas the library
                        // reports the id of the tapped child view when click ids are given to its
                        // builder. This builder has no way to set such ids.
                        headerClickListener.onHeaderClick(header, header.getId(), pinnedPosition);
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        View header = pinnedHolder.itemView;
                        headerClickListener.onHeaderDoubleClick(header, header.getId(), pinnedPosition);
                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        View header = pinnedHolder.itemView;
                        headerClickListener.onHeaderLongClick(header, header.getId(), pinnedPosition);
                    }
                });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            private boolean onHeader;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    onHeader = isOnHeader(e);
                }
                if (onHeader) {
                    detector.onTouchEvent(e);
                }
                return onHeader;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
            }
        });
    }
}
