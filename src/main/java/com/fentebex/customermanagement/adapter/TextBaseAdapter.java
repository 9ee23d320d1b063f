/*
 * Generic adapter base that leaves row content to an AdapterItemView. createItem builds one such
 * view per holder, and it becomes the row itself if it is a View; otherwise its layout is
 * inflated. Each bind then forwards the data item and position to bindData. Subclasses supply
 * createItem and, because this class does not implement it, getItemCount.
 */
package com.fentebex.customermanagement.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class TextBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<T> dataSource;

    public TextBaseAdapter(List<T> dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unless a subclass overrides getItemViewType, RecyclerView passes 0 here for every row.
        AdapterItemView<T> adapterItemView = createItem(viewType);
        View itemView;
        if (adapterItemView instanceof View) {
            itemView = (View) adapterItemView;
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(adapterItemView.getLayoutRestId(),
                    parent, false);
        }
        return new CommonViewHolder<>(itemView, adapterItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommonViewHolder<T> viewHolder = (CommonViewHolder<T>) holder;
        // Assumes the list given to the constructor is non-null and covers every position that
        // getItemCount reports.
        T data = dataSource.get(position);
        viewHolder.adapterItemView.bindData(data, position);
    }

    interface AdapterItemView<T> {
        void initViews(View itemRootView);

        int getLayoutRestId();

        void bindData(T t, int position);
    }

    /**
     * Package-private, so subclasses must be declared in this package.
     */
    abstract AdapterItemView<T> createItem(int type);

    private class CommonViewHolder<T> extends RecyclerView.ViewHolder {
        AdapterItemView<T> adapterItemView;

        public CommonViewHolder(View itemView, AdapterItemView<T> adapterItemView) {
            super(itemView);
            this.adapterItemView = adapterItemView;
            // initViews runs once per holder, so view lookups happen at creation and bindData only
            // fills the views in.
            adapterItemView.initViews(itemView);
        }
    }
}
