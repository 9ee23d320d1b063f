/*
 * Lists approval groups, one row per ApprovalFirstFloorBean.DataBean, each showing the group's
 * superTitle above a nested vertical list of that group's entries. The enterprise id, type and
 * UserInfo given to the constructor are passed unchanged to the ApprovalFirstFloorAdapter that
 * each row builds.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.ApprovalFirstFloorBean;
import com.fentebex.customermanagement.model.UserInfo;

import java.util.List;

public class MyCreateAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<ApprovalFirstFloorBean.DataBean> list;
    private int mEnterprise_id;
    private int type;
    private UserInfo userInfo;

    public MyCreateAdapter(Activity activity, int enterprise_id, int type, UserInfo userInfo) {
        this.activity = activity;
        this.mEnterprise_id = enterprise_id;
        this.type = type;
        this.userInfo = userInfo;
    }

    /**
     * Only the list reference is replaced, so the caller must notify the RecyclerView for new rows
     * to appear. A null list shows zero rows.
     */
    public void setData(List<ApprovalFirstFloorBean.DataBean> dataBeans) {
        list = dataBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_create, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder hd = (MyHolder) holder;
        ApprovalFirstFloorBean.DataBean bean = list.get(position);
        hd.mTvTitle.setText(bean.superTitle);

        // A fresh inner adapter and layout manager are made on every bind, so a recycled row never
        // keeps the entries of the group it showed before.
        ApprovalFirstFloorAdapter adapter = new ApprovalFirstFloorAdapter(R.layout.item_approval_first_floor,activity, mEnterprise_id,type, userInfo);
        hd.mRv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL,false));
        hd.mRv.setAdapter(adapter);

        // setNewData receives this group's own list, so each row's inner list holds only that
        // group's items.
        adapter.setNewData(bean.list);

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle;
        private RecyclerView mRv;

        public MyHolder(View view) {
            super(view);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mRv = (RecyclerView) view.findViewById(R.id.rv);
        }
    }
}
