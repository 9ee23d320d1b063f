package com.fentebex.customermanagement.adapter.base;

/**
 * An adapter whose rows can be dragged to another place or dismissed, called from
 * SimpleItemTouchHelperCallback.
 */
public interface ItemTouchHelperAdapter {

    /**
     * Moves the row at fromPosition to toPosition; true when the move was made.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
