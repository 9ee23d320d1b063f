/*
 * Shows grouped sections, each made of a title and a nested four-column grid of LogManagerAdapter
 * items built from the group's list. Every bind creates a new GridLayoutManager and a new
 * LogManagerAdapter for the row's inner RecyclerView, so the nested grid is rebuilt each time its
 * row is bound. setData replaces the outer list and refreshes the view.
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
import com.fentebex.customermanagement.model.LogManagerBean;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.widgets.RvItemDecoration;

import java.util.List;

public class LogMangerOutAdapter extends RecyclerView.Adapter{
    private Activity activity;
    private UserInfo userInfo;

    private List<LogManagerBean.DataBean> list;

    private int TYPE_HEADER;
    private int TYPE_BODY = 1;
    private Intent mIntent;

    public LogMangerOutAdapter(Activity activity, UserInfo userInfo) {
        this.activity = activity;
        this.userInfo = userInfo;
    }

    public void setData(List<LogManagerBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_operate, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        LogManagerBean.DataBean dataBean = list.get(position);

        // Four columns, vertical and not reversed; a fresh manager is needed on each bind because
        // a LayoutManager can belong to only one RecyclerView.
        GridLayoutManager manager = new GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false);

        LogManagerAdapter adapter = new LogManagerAdapter(activity,userInfo);

        myHolder.mRv.setLayoutManager(manager);

        myHolder.mRv.setAdapter(adapter);
        // The spacing decoration is added only when none is present, because a recycled inner
        // RecyclerView keeps its decorations and adding another on each bind would stack the
        // spacing. The 10dp value is converted to pixels for the screen density.
        if (myHolder.mRv.getItemDecorationCount() <= 0) {
            myHolder.mRv.addItemDecoration(new RvItemDecoration(0, 0, ScreenUtil.dip2px(activity, 10), 0));
        }

        // The data is set after the adapter is attached, and LogManagerAdapter.setData calls
        // notifyDataSetChanged, so the inner grid redraws with this group's entries.
        adapter.setData(dataBean.list);

        myHolder.mTvTitle.setText(dataBean.superTitle);
    }

    public int getItemCount() {
        return list==null?0:list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private TextView mTvTitle;
        private RecyclerView mRv;

        public MyHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mRv = itemView.findViewById(R.id.recyclerview);

        }
    }
}
