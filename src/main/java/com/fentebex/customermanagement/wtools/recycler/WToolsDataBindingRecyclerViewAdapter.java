/*
 * Inflates every row from the one layout id read from the subclass and wraps its binding in
 * DataBindingViewHolder. On bind it hands the subclass the typed binding, the row view and the
 * position. It then flushes the bindings at once, so the row shows its data before it is drawn.
 */
package com.fentebex.customermanagement.wtools.recycler;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentebex.customermanagement.wtools.annotation.WAnnotationUtils;

/**
 * <功能描述> DataBinding RecyclerView Adapter, one item layout
 *
 * The layout comes from the subclass's {@link com.fentebex.customermanagement.wtools.annotation.DataBindingRecyclerViewItemId}.
 */
public abstract class WToolsDataBindingRecyclerViewAdapter<T extends ViewDataBinding>
        extends RecyclerView.Adapter<WToolsDataBindingRecyclerViewAdapter.DataBindingViewHolder> {

    protected Context context;

    public WToolsDataBindingRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public DataBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Read again for each row created.
        int layoutId = WAnnotationUtils.getDataBindingRecyclerViewItemId(this);
        // attachToRoot is false because the RecyclerView adds the row itself.
        T dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        // Runs once per created row, so listeners set here are not set again on each bind.
        onDataBindingInit(dataBinding);
        return new DataBindingViewHolder(dataBinding);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(DataBindingViewHolder holder, int position) {
        // The unchecked cast holds because every holder here comes from onCreateViewHolder with a
        // binding inflated as T.
        onBind((T) holder.dataBinding, holder.itemView, position);
        // Applies what onBind set right away instead of on the next frame, so a recycled row never
        // shows its previous item's data.
        holder.dataBinding.executePendingBindings();
    }

    /**
     * 新建 item 时调用一次
     */
    protected void onDataBindingInit(T dataBinding) {
    }

    /**
     * 绑定 position 的数据
     */
    protected abstract void onBind(T dataBinding, View view, int position);

    public static class DataBindingViewHolder extends RecyclerView.ViewHolder {

        /**
         * Left untyped so the multi-type adapter can share this holder.
         */
        public ViewDataBinding dataBinding;

        public DataBindingViewHolder(ViewDataBinding dataBinding) {
            super(dataBinding.getRoot());
            this.dataBinding = dataBinding;
        }
    }
}
