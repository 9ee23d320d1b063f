/*
 * Binds CheckPositionResult.Position items into the shared single-text row layout
 * item_string_text, filling its title view from each position's name. The zhy RecyclerView adapter
 * calls these methods to pick the layout, claim items and fill each row.
 */
package com.fentebex.customermanagement.adapter.itemviewdelegate;

import android.content.Context;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.CheckPositionResult;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * One text row per position, showing its name.
 */
public class NameValueItemDelagate implements ItemViewDelegate<CheckPositionResult.Position> {
    private Context context;

    public NameValueItemDelagate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_string_text;
    }

    @Override
    public boolean isForViewType(CheckPositionResult.Position item, int position) {
        // Claims every item, whatever its content or index.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, CheckPositionResult.Position item, int position) {
        // Only the name is shown; no other field of the position reaches the row.
        holder.setText(R.id.tv_title, item.getName());
    }
}
