/*
 * Lists purchase approval requests, one row each, with the employee and purchase number, the
 * applicant, the date cut to ten characters, a fixed kind label and a status text. Tapping a row
 * opens the purchase detail screen with the entry's purchase_id. setData stores the list without
 * notifying the RecyclerView.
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
import com.fentebex.customermanagement.model.ApprovalBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.PurchaseDetail2Activity;

import java.util.List;

/**
 * 采购审批
 */
public class ApprovalCaigouAdapter extends RecyclerView.Adapter<ApprovalCaigouAdapter.MyHolder> {

    private List<ApprovalBean.DataBean.ListBean> list;
    private Activity activity;
    private final Intent intent;

    public void setData(List<ApprovalBean.DataBean.ListBean> list) {

        this.list = list;
    }

    public ApprovalCaigouAdapter(Activity activity) {
        this.activity = activity;
        intent = new Intent(activity, OneStageNavigationActivity.class);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approval, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        ApprovalBean.DataBean.ListBean listBean = list.get(position);
        String createDate = listBean.create_date;
        // A date longer than ten characters keeps only its first ten, and create_date must be
        // non-null.
        if (createDate.length() > 10) {
            createDate = createDate.substring(0, 10);
        }

        // The title joins employee name and purchase number with a hyphen, so name X and number 12
        // give X-12.
        holder.mTvApproveName.setText(listBean.employee_name + "-" + listBean.purchase_number);
        holder.mTvApprovePerson.setText("申请人：" + listBean.employee_name);

        holder.mTvCreateTime.setText(createDate);
        holder.mTvApproveType.setText("采购审批");
        //审批状态  0 待审核 1 拒绝 2同意 3 支付 4入库/出库  5确认 6 财务确认
        switch (listBean.status) {
            case 0:
                holder.mTvApproveStatu.setText("状态:审核中");
                break;
            case 1:
                holder.mTvApproveStatu.setText("状态:已拒绝");
                break;
            case 2:
                holder.mTvApproveStatu.setText("状态:已同意");
                break;

            case 3:
                holder.mTvApproveStatu.setText("状态:入库中");
                break;
            case 4:
                holder.mTvApproveStatu.setText("状态:已入库");
                break;
            case 5:
                holder.mTvApproveStatu.setText("状态:等待付款");
                break;
            case 6:
                holder.mTvApproveStatu.setText("状态:确认收款");
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local intent shadows the field, so each tap starts a fresh intent carrying
                // only purchase_id.
                Intent intent = new Intent(activity, PurchaseDetail2Activity.class);
                intent.putExtra("purchase_id", listBean.purchase_id);
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Before setData, the list is null and gives zero rows.
        return list == null ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvApproveName;
        private TextView mTvApproveStatu;
        private TextView mTvCreateTime;
        private TextView mTvApprovePerson;
        private TextView mTvApproveType;


        public MyHolder(View itemView) {
            super(itemView);
            mTvApproveName = itemView.findViewById(R.id.tv_approve_name);
            mTvCreateTime = itemView.findViewById(R.id.tv_create_time);
            mTvApprovePerson = itemView.findViewById(R.id.tv_approve_person);
            mTvApproveType = itemView.findViewById(R.id.tv_approve_type);
            mTvApproveStatu = itemView.findViewById(R.id.tv_approve_statu);
        }
    }
}
