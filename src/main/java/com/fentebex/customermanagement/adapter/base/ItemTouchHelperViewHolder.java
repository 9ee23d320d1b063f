package com.fentebex.customermanagement.adapter.base;

/**
 * A holder that marks itself while it is being dragged.
 */
public interface ItemTouchHelperViewHolder {

    /**
     * The row was picked up.
     */
    void onItemSelected();

    /**
     * The row was dropped; undo what onItemSelected showed.
     */
    void onItemClear();
}
