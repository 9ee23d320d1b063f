// Stand-in for the PinnedSectionItemDecoration library (not served by the registries here): taps on the pinned header.
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

/** Each gets the header view, its id, and the header's adapter position. */
public interface OnHeaderClickListener {
    void onHeaderClick(View view, int id, int position);

    void onHeaderLongClick(View view, int id, int position);

    void onHeaderDoubleClick(View view, int id, int position);
}
