package com.fentebex.customermanagement.adapter.itemviewdelegate;

import android.content.Context;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.IntKeyValue;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * One text row per IntKeyValue, showing its value; the key stays with the item for the click
 * handlers.
 */
public class IntKeyValueItemDelagate implements ItemViewDelegate<IntKeyValue> {
    private Context context;

    public IntKeyValueItemDelagate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_string_text;
    }

    @Override
    public boolean isForViewType(IntKeyValue item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, IntKeyValue item, int position) {
        holder.setText(R.id.tv_title, item.getValue());
    }
}
