/*
 * Lists purchase return orders with date, number, supplier, creator, total and review status.
 * Tapping a row opens PurchaseReturnDetaiActivity with that order's purchase_return_id. setData
 * only stores the list, so the caller must notify the adapter to redraw.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.PurchaseReturnGoodsListBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.PurchaseReturnDetaiActivity;

import java.util.List;

public class PurchaseReturnGoodsListAdapter extends RecyclerView.Adapter {

    private List<PurchaseReturnGoodsListBean.DataBean.ListBean> list;
    private Activity activity;

    private Intent intent;

    public PurchaseReturnGoodsListAdapter(Activity activity) {
        this.activity = activity;
        intent = new Intent(activity, OneStageNavigationActivity.class);
    }

    public void setData(List<PurchaseReturnGoodsListBean.DataBean.ListBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        MyHolder holder = null;
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_purchase_return_goods, viewGroup, false);
        holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MyHolder myHolder = (MyHolder) viewHolder;
        // Final so the click listener reads this row's purchase_return_id.
        final PurchaseReturnGoodsListBean.DataBean.ListBean listBean = list.get(i);
        myHolder.mTvTime.setText(listBean.create_date);
        myHolder.mTvNum.setText(listBean.purchase_return_number);
        myHolder.mTvSupplier.setText(listBean.supplier_name);
        myHolder.mTvRelateEmployee.setText(listBean.create_name);
        // The total is shown after a yuan sign.
        myHolder.mTvSumMoney.setText("￥" + listBean.sum_money);

        // Status 0, 1 and 2 map to under review, rejected and approved. Any other value leaves the
        // text from whichever row this recycled view showed before.
        switch (listBean.status) {
            case 0://审核中

                myHolder.mTvBorrowStatus.setText("审核中");
                break;
            case 1://已拒绝

                myHolder.mTvBorrowStatus.setText("已拒绝");
                break;
            case 2://已通过

                myHolder.mTvBorrowStatus.setText("已通过");
                break;
        }
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Intent is built on each click, so extras never carry over between rows.
                Intent intent = new Intent(activity, PurchaseReturnDetaiActivity.class);
                intent.putExtra("purchase_return_id", listBean.purchase_return_id);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * All six views are looked up once in the constructor and reused on each bind.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        private TextView mTvTime;
        private TextView mTvNum;
        private TextView mTvBorrowStatus;
        private TextView mTvSupplier;
        private TextView mTvSumMoney;
        private TextView mTvRelateEmployee;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvNum = itemView.findViewById(R.id.tv_num);
            mTvBorrowStatus = itemView.findViewById(R.id.tv_borrow_status);
            mTvSupplier = itemView.findViewById(R.id.tv_supplier);
            mTvSumMoney = itemView.findViewById(R.id.tv_sum_money);
            mTvRelateEmployee = itemView.findViewById(R.id.tv_relate_employee);
        }
    }
}
