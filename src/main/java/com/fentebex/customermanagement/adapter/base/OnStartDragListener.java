package com.fentebex.customermanagement.adapter.base;

import android.support.v7.widget.RecyclerView;

/**
 * Lets an adapter ask the screen's ItemTouchHelper to start dragging a holder.
 */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
