/*
 * Lists borrow-for-testing requests with date, contact, number, status, borrower and period, and
 * opens OneStageNavigationActivity for the tapped request. One Intent carrying type 221 is built
 * in setData and shared by all rows. Each click writes its borrow_id into that Intent just before
 * starting the activity.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.BorrowListBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import java.util.List;

public class BorrowAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<BorrowListBean.DataBean.ListBean> list;
    /**
     * Shared and changed by every row click, so it holds only the borrow_id of the last tapped
     * item.
     */
    private Intent intent;

    public BorrowAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Must run before any click because it creates the shared intent. Since getItemCount is 0
     * while list is null, no row exists to be tapped before this call.
     */
    public void setData(List<BorrowListBean.DataBean.ListBean> list){
        intent = new Intent(activity,OneStageNavigationActivity.class);
        intent.putExtra("type",221);
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_borrow_list, parent, false);
        RecyclerView.ViewHolder viewHolder = new MyHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyHolder myHolder = (MyHolder) holder;
        final BorrowListBean.DataBean.ListBean listBean = list.get(position);
        String borrowStatus = null;
        // Status 0, 1 and 2 map to under review, rejected and approved. Any other value leaves
        // borrowStatus null for the status text.
        switch (listBean.status){
            case 0:
                borrowStatus = "审核中";
                break;
            case 1:
                borrowStatus = "已拒绝";
                break;
            case 2:
                borrowStatus = "已通过";
                break;
        }
        myHolder.mTvTime.setText(listBean.create_date);
        myHolder.mTvBorrow.setText(listBean.contacts_name);
        myHolder.mTvBorrowNum.setText("借测单号:"+listBean.borrow_number);
        myHolder.mTvBorrowStatus.setText(borrowStatus);
        myHolder.mTvPeople.setText(listBean.borrow_name);
        // Joins borrow_date and return_date with " - " into one range.
        myHolder.mTvBorrowTime.setText(listBean.borrow_date + " - "+listBean.return_date);

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // putExtra replaces the previous borrow_id in the shared intent, so each start
                // carries the id of the row just tapped.
                intent.putExtra("borrow_id", listBean.borrow_id);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvTime;
        private TextView mTvBorrowNum;
        private TextView mTvBorrowStatus;
        private TextView mTvPeople;
        private TextView mTvBorrowTime;
        private TextView mTvBorrow;

        public MyHolder(View itemView) {
            super(itemView);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvBorrowNum = (TextView) itemView.findViewById(R.id.tv_borrow_num);
            mTvBorrowStatus = (TextView) itemView.findViewById(R.id.tv_borrow_status);
            mTvPeople = (TextView) itemView.findViewById(R.id.tv_people);
            mTvBorrowTime = (TextView) itemView.findViewById(R.id.tv_borrow_time);
            mTvBorrow = (TextView) itemView.findViewById(R.id.tv_borrow);
        }
    }
}
