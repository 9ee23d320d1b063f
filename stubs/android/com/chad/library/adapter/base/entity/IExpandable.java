// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by the registries here): a row with sub-rows it can show and hide.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Nesting depth of the row, 0 for the top level. */
    int getLevel();
}
