/*
 * Lists approval entries. Each row shows a status, creation date, optional request type and a
 * title, and tapping it opens a detail screen chosen by the super_type fixed at construction.
 * super_type 4 opens OneStageNavigationActivity with type 221 and borrow_id. Value 6 opens
 * PurchaseReturnDetaiActivity with purchase_return_id, and 7 opens SaleReturnGoodsDetailActivity
 * with sale_return_id. The same value picks which number appears in the title. setData only stores
 * the list, so the caller refreshes the adapter.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.ApprovalBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.PurchaseReturnDetaiActivity;
import com.fentebex.customermanagement.module.activity.SaleReturnGoodsDetailActivity;

import java.util.List;

public class ShenpiAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<ApprovalBean.DataBean.ListBean> list;
    /**
     * Set once per adapter, so every row of one list shares the same detail screen and title
     * format.
     */
    private int super_type;


    public ShenpiAdapter(Activity activity, int super_type) {
        this.activity = activity;
        this.super_type = super_type;
    }

    public void setData(List<ApprovalBean.DataBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.item_shenpi, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder mMyHolder = (MyHolder) holder;
        final ApprovalBean.DataBean.ListBean listBean = list.get(position);
        // Restores the layout's original text colours, saved in the holder, before each bind.
        // Otherwise a recycled row that once showed status 0 in red would stay red under another
        // status.
        mMyHolder.mTvStatus.setTextColor(mMyHolder.mStatusColors);
        // Status 0 (pending) is the only one drawn in red. Values 1 to 3 keep the default colours,
        // and any other value sets no text, leaving the recycled label.
        switch (listBean.status) {
            case 0:
                mMyHolder.mTvStatus.setText("状态:待审批");
                mMyHolder.mTvStatus.setTextColor(Color.RED);
                break;
            case 1:
                mMyHolder.mTvStatus.setText("状态:已拒绝");
                break;
            case 2:
                mMyHolder.mTvStatus.setText("状态:已同意");
                break;
            case 3:
                mMyHolder.mTvStatus.setText("状态:已支付");
                break;
        }
        mMyHolder.mTvTime.setText(listBean.create_date);
        // Both type views are shown first because the default branch hides them. Without this, a
        // row recycled from an unknown type would stay hidden for a known type.
        mMyHolder.mTvType.setVisibility(View.VISIBLE);
        mMyHolder.mTvTypeLaybel.setVisibility(View.VISIBLE);
        // Types 1, 2 and 3 are payment request, expense request and other. Any other type hides
        // both the value and its label.
        switch (listBean.type) {
            case 1:

                mMyHolder.mTvType.setText("付款申请");
                break;
            case 2:
                mMyHolder.mTvType.setText("费用申请");
                break;
            case 3:
                mMyHolder.mTvType.setText("其他");
                break;
            default:
                mMyHolder.mTvType.setVisibility(View.GONE);
                mMyHolder.mTvTypeLaybel.setVisibility(View.GONE);
                break;
        }
        final Intent intent;
        // The title joins employee_name and the record number with a dash. For example, with
        // super_type 7, employee "A" and return number "R01", the title is "A-R01".
        switch (super_type){
            case 4:
                intent= new Intent(activity,OneStageNavigationActivity.class);
                intent.putExtra("type",221);
                intent.putExtra("borrow_id",listBean.borrow_id);
                mMyHolder.mTvTitle.setText(listBean.employee_name+"-"+listBean.borrow_number);
                break;
            case 6:
                 intent=new Intent(activity, PurchaseReturnDetaiActivity.class);
                 intent.putExtra("purchase_return_id",listBean.purchase_return_id);
                mMyHolder.mTvTitle.setText(listBean.employee_name+"-"+listBean.purchase_return_number);
                break;
            case 7:
                intent = new Intent(activity, SaleReturnGoodsDetailActivity.class);
                intent.putExtra("sale_return_id", listBean.sale_return_id);
                mMyHolder.mTvTitle.setText(listBean.employee_name + "-" + listBean.sale_return_number);
                break;
            // For any other super_type, this bind builds no intent and leaves the title unchanged.
            default:
                intent = null;
                break;

        }
        // A new listener is created on each bind and captures that row's intent, so recycled rows
        // open their current entry.
        mMyHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        private TextView mTvTitle;
        private TextView mTvStatus;
        private TextView mTvType;
        private TextView mTvTypeLaybel;
        /**
         * Colours are read from the inflated layout before any bind, so onBindViewHolder can reset
         * the status text to them.
         */
        private ColorStateList mStatusColors;

        public MyHolder(View itemView) {
            super(itemView);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            mStatusColors = mTvStatus.getTextColors();
            mTvType = (TextView) itemView.findViewById(R.id.tv_type);
            mTvTypeLaybel = (TextView) itemView.findViewById(R.id.tv_type_label);
        }
    }
}
