/*
 * Puts each String into the title view of the shared item_string_text row, using the same layout
 * as the other single-text delegates.
 */
package com.fentebex.customermanagement.adapter.itemviewdelegate;

import android.content.Context;

import com.fentebex.customermanagement.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * One text row per string, for the bottom-sheet pick lists.
 */
public class StringListItemDelagate implements ItemViewDelegate<String> {
    private Context context;

    public StringListItemDelagate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_string_text;
    }

    @Override
    public boolean isForViewType(String item, int position) {
        // Claims every item, whatever its content or index.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, String s, int position) {
        // The string is shown exactly as given, with no trimming or formatting.
        holder.setText(R.id.tv_title, s);
    }
}
