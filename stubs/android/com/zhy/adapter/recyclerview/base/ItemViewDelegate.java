// Stand-in for the zhy base-rvadapter library (not served by the registries here): one kind of row of a MultiItemTypeAdapter.
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    /** Whether this delegate shows the item at this position. */
    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
