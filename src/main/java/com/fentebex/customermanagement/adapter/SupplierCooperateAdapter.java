/*
 * Lists a supplier's purchase records, one row per record, showing its time, order number,
 * warehouse, total and purchaser after fixed labels. Tapping a row opens PurchaseDetail2Activity
 * with that record's purchase_id. The list comes in through setData, which stores the reference
 * without notifying the RecyclerView.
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
import com.fentebex.customermanagement.model.SupplierCooperateRecordListBean;
import com.fentebex.customermanagement.module.activity.PurchaseDetail2Activity;

import java.util.List;

public class SupplierCooperateAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * One Intent is built in the constructor and reused for every tap; putExtra replaces
     * purchase_id each time, so the id of the row just tapped is the one sent.
     */
    private Intent mIntent;
    public SupplierCooperateAdapter(Activity activity) {
        this.activity = activity;
        mIntent = new Intent(activity, PurchaseDetail2Activity.class);
    }

    private List<SupplierCooperateRecordListBean.DataBean.ListBean> list;


    /**
     * Only stores the reference; a null list gives zero rows.
     */
    public void setData(List<SupplierCooperateRecordListBean.DataBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supplier_cooperate, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // The cast relies on onCreateViewHolder returning only MyHolder.
        MyHolder holder = (MyHolder) holder1;
        // Final so that the click listener captures this row's bean, not a position that may
        // change later.
        final SupplierCooperateRecordListBean.DataBean.ListBean listBean = list.get(position);
        holder.mTvCaigouTime.setText("采购时间："+listBean.create_date);
        holder.mTvCaigouNum.setText("采购单号："+listBean.purchase_number);
        holder.mTvStoreName.setText("进货仓库："+listBean.store_name);
        holder.mTvCaigouMoney.setText("采购总额："+listBean.sum_money);
        holder.mTvCaigouPerson.setText("采购人员："+listBean.create_name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent.putExtra("purchase_id",listBean.purchase_id);
                activity.startActivity(mIntent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the five label views, found once per inflated item.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvCaigouNum;
        private TextView mTvStoreName;
        private TextView mTvCaigouMoney;
        private TextView mTvCaigouPerson;
        private TextView mTvCaigouTime;

        public MyHolder(View itemView) {
            super(itemView);
            mTvCaigouNum = itemView.findViewById(R.id.tv_caigou_num);
            mTvStoreName = itemView.findViewById(R.id.tv_store_name);
            mTvCaigouMoney = itemView.findViewById(R.id.tv_caigou_money);
            mTvCaigouPerson = itemView.findViewById(R.id.tv_caigou_person);
            mTvCaigouTime = itemView.findViewById(R.id.tv_caigou_time);
        }
    }
}
