/*
 * Base for multi-type RecyclerView adapters with header rows: subclasses register layouts per item
 * type, and FullSpanUtil is told that rows of TYPE_HEADER should span the full width when the list
 * is attached and each row is shown.
 */
package com.fentebex.customermanagement.base;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import java.util.List;

public abstract class BaseHeaderAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    public static final int TYPE_HEADER      = 1;// 头部
    public static final int TYPE_DATA  = 2;// 普通数据项
    public BaseHeaderAdapter(List<T> data) {
        super(data);
        // Runs in this constructor, before a subclass's field initialisers, so addItemTypes must
        // not rely on subclass fields.
        addItemTypes();
    }

    /**
     * Subclasses register their item types here with addItemType().
     */
    protected abstract void addItemTypes();

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, TYPE_HEADER);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, TYPE_HEADER);
    }
}
