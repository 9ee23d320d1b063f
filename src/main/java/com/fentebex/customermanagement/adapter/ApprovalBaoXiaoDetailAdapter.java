/*
 * Inflates reimbursement-detail rows and finds their three text views, but it reports zero items
 * and binds nothing. A RecyclerView using it therefore shows an empty list and never asks it to
 * create or bind a row.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;

public class ApprovalBaoXiaoDetailAdapter extends RecyclerView.Adapter<ApprovalBaoXiaoDetailAdapter.MyHolder> {
    private Activity activity;

    public ApprovalBaoXiaoDetailAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baoxiao_detail, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A fixed zero; the adapter holds no list to count.
        return 0;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvBaoxiaoDetail;
        private TextView mTvBaoxiaoMoney;
        private TextView mTvCostDetail;

        public MyHolder(View itemView) {
            super(itemView);
            mTvBaoxiaoDetail = itemView.findViewById(R.id.tv_baoxiao_detail);
            mTvBaoxiaoMoney = itemView.findViewById(R.id.tv_baoxiao_money);
            mTvCostDetail = itemView.findViewById(R.id.tv_cost_detail);
        }
    }
}
