package com.fentebex.customermanagement.wtools.recycler;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * <功能描述> DataBinding RecyclerView Adapter, one item layout per position
 *
 * The view type of a row is its layout id, from {@link #getDataBindingLayoutId(int)}.
 */
public abstract class WToolsDataBindingRecyclerViewMultiTypeAdapter
        extends RecyclerView.Adapter<WToolsDataBindingRecyclerViewAdapter.DataBindingViewHolder> {

    protected Context context;

    public WToolsDataBindingRecyclerViewMultiTypeAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemViewType(int position) {
        return getDataBindingLayoutId(position);
    }

    @Override
    public WToolsDataBindingRecyclerViewAdapter.DataBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        // Runs once per created row, so listeners set here are not set again on each bind.
        onDataBindingInit(dataBinding);
        return new WToolsDataBindingRecyclerViewAdapter.DataBindingViewHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(WToolsDataBindingRecyclerViewAdapter.DataBindingViewHolder holder, int position) {
        onBind(holder.dataBinding, holder.itemView, holder.getItemViewType(), position);
        holder.dataBinding.executePendingBindings();
    }

    /**
     * position 的布局 id
     */
    protected abstract int getDataBindingLayoutId(int position);

    /**
     * 新建 item 时调用一次
     */
    protected void onDataBindingInit(ViewDataBinding dataBinding) {
    }

    /**
     * 绑定 position 的数据; layoutId is the row's layout
     */
    protected abstract void onBind(ViewDataBinding dataBinding, View view, int layoutId, int position);
}
