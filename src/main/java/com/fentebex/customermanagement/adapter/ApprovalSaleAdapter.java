/*
 * Shows one row per sale-approval request and opens that sale's detail screen when a row is
 * tapped. Each row has a title built from the applicant and sale number, an applicant line, the
 * creation date, a fixed type label and a status label. setData only stores the list, so the
 * caller refreshes the adapter.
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
import com.fentebex.customermanagement.module.activity.SaleDetail2Activity;

import java.util.List;

public class ApprovalSaleAdapter extends RecyclerView.Adapter<ApprovalSaleAdapter.MyHolder> {
    private List<ApprovalBean.DataBean.ListBean> list;
    private Activity activity;
    private final Intent intent;
    
    public void setData(List<ApprovalBean.DataBean.ListBean> list) {
        this.list = list;
    }
    
    public ApprovalSaleAdapter(Activity activity) {
        this.activity = activity;
        intent = new Intent(activity, OneStageNavigationActivity.class);
    }
    
    
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approval, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }
    
    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        ApprovalBean.DataBean.ListBean listBean = list.get(position);
        // create_date must be non-null. A value longer than ten characters keeps only its first
        // ten, so a 19-character value shows characters 0 to 9; shorter values pass through
        // unchanged.
        String create_date = listBean.create_date;
        if (create_date.length() > 10)
            create_date = create_date.substring(0, 10);
        holder.mTvApproveName.setText(listBean.employee_name + "-" + listBean.sale_number);
        holder.mTvApprovePerson.setText("申请人：" + listBean.employee_name);
        holder.mTvCreateTime.setText(create_date);
        holder.mTvApproveType.setText("销售审批");
        // Status codes 0 to 6 each pick a fixed label; any other code sets nothing, and the view
        // keeps its current text.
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
                holder.mTvApproveStatu.setText("状态:出库中");
                break;
            case 4:
                holder.mTvApproveStatu.setText("状态:已出库");
                break;
            case 5:
                holder.mTvApproveStatu.setText("状态:销售确认");
                break;
            case 6:
                holder.mTvApproveStatu.setText("状态:财务收款");
                break;
            default:
                break;
        }
        // The listener is set on every bind and captures this position's listBean, so a recycled
        // row opens the sale it now shows, passing sale_id to SaleDetail2Activity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SaleDetail2Activity.class);
                intent.putExtra("sale_id", listBean.sale_id);
                activity.startActivity(intent);
            }
        });
    }
    
    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows until setData supplies
        // items.
        int count = 0;
        if (list == null)
            count = 0;
        else
            count = list.size();
        return count;
    }
    
    /**
     * Looks up the five text views once per holder, so binding only has to set their text.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvApproveName;
        private TextView mTvCreateTime;
        private TextView mTvApproveStatu;
        private TextView mTvApprovePerson;
        private TextView mTvApproveType;
        
        public MyHolder(View itemView) {
            super(itemView);
            mTvApproveName = itemView.findViewById(R.id.tv_approve_name);
            mTvCreateTime = itemView.findViewById(R.id.tv_create_time);
            mTvApproveStatu = itemView.findViewById(R.id.tv_approve_statu);
            mTvApprovePerson = itemView.findViewById(R.id.tv_approve_person);
            mTvApproveType = itemView.findViewById(R.id.tv_approve_type);
        }
    }
}
