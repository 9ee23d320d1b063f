/*
 * Lists menu groups, each shown as a title above a four-column grid of that group's entries. Each
 * bind creates a new HomeRightWindowInnerAdapter with the two-argument constructor, fills it with
 * the group's list and refreshes it. Tap handling for entries therefore lives in that inner
 * adapter, and no drawer is dismissed from here.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.AddMenuBean2;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.widgets.RvItemDecoration;

import java.util.List;

public class HomeRightWindowOuterAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private UserInfo userInfo;
    private List<AddMenuBean2.DataBean> list;
    /**
     * getItemViewType always returns this value, so every row uses the one item_operate layout.
     */
    private int TYPE_BODY = 1;
    private Intent mIntent;

    public HomeRightWindowOuterAdapter(Activity activity, UserInfo userInfo) {
        this.activity = activity;
        this.userInfo = userInfo;
    }

    public void setData(List<AddMenuBean2.DataBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_operate, parent, false);
        return new MyHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns MyHolder.
        MyHolder myHolder = (MyHolder) holder;
        final AddMenuBean2.DataBean addMenuBeans = list.get(position);

        // A new layout manager and inner adapter are set on each bind, replacing whatever a
        // recycled holder's grid had before.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false);
        HomeRightWindowInnerAdapter homeRightWindowInnerAdapter = new HomeRightWindowInnerAdapter(activity, userInfo);
        myHolder.mRv.setLayoutManager(gridLayoutManager);
        myHolder.mRv.setHasFixedSize(true);
        // With nested scrolling off, the outer list does the scrolling and the inner grid only
        // lays out its cells.
        myHolder.mRv.setNestedScrollingEnabled(false);
        myHolder.mRv.setAdapter(homeRightWindowInnerAdapter);
        // Item decorations stay on a recycled RecyclerView, so checking the count stops each
        // rebind from adding another 20dp spacing.
        if (myHolder.mRv.getItemDecorationCount() <= 0) {
            myHolder.mRv.addItemDecoration(new RvItemDecoration(0, 0, ScreenUtil.dip2px(activity, 20), 0));
        }
        homeRightWindowInnerAdapter.setData(addMenuBeans.list);
        myHolder.mTvTitle.setText(addMenuBeans.superTitle);
        // Needed because setData on the inner adapter does not notify by itself.
        homeRightWindowInnerAdapter.notifyDataSetChanged();

    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_BODY;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle;

        private RecyclerView mRv;

        public MyHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mRv = itemView.findViewById(R.id.rv);
        }
    }
}
