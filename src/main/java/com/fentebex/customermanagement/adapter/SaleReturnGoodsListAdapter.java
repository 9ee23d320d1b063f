/*
 * Lists sale return records as RecyclerView rows showing creation date, return number, customer,
 * project, sum of money, creator and a status label. Tapping a row opens
 * SaleReturnGoodsDetailActivity for that record. setData stores the list, and RecyclerView then
 * calls the three overridden adapter methods to size, create and bind rows.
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
import com.fentebex.customermanagement.model.SaleReturnGoodsListBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.SaleReturnGoodsDetailActivity;

import java.util.List;

public class SaleReturnGoodsListAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<SaleReturnGoodsListBean.DataBean.ListBean> list;

    public SaleReturnGoodsListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the list by reference only. The caller must notify the adapter before the new rows
     * appear.
     */
    public void setData(List<SaleReturnGoodsListBean.DataBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.item_sale_return_goods_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder mMyHolder = (MyHolder) holder;
        Intent intent = new Intent(activity, OneStageNavigationActivity.class);
        // Declared final so that the click listener below captures this row's bean. Because each
        // bind installs a fresh listener, a recycled row always opens the record it currently
        // shows.
        final SaleReturnGoodsListBean.DataBean.ListBean listBean = list.get(position);
        mMyHolder.mTvTime.setText(listBean.create_date);
        mMyHolder.mTvBorrowNum.setText(listBean.sale_return_number);
        mMyHolder.mTvRelateCustom.setText(listBean.customer_name);
        mMyHolder.mTvRelateProject.setText(listBean.project_name);
        // The sum is shown after a ¥ sign exactly as the bean holds it, with no formatting.
        mMyHolder.mTvSumMoney.setText("￥" + listBean.sum_money);
        mMyHolder.mTvRelateEmployee.setText(listBean.create_name);
        // Maps status 0, 1 and 2 to under review, rejected and passed. Any other value sets no
        // text, so a recycled row keeps the status label of the item it showed before.
        switch (listBean.status) {
            case 0:
                mMyHolder.mTvBorrowStatus.setText("审核中");
                break;
            case 1:
                mMyHolder.mTvBorrowStatus.setText("已拒绝");
                break;
            case 2:
                mMyHolder.mTvBorrowStatus.setText("已通过");
                break;
        }
        mMyHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, SaleReturnGoodsDetailActivity.class);
                // The detail screen receives the record's id under the extra key sale_return_id.
                intent.putExtra("sale_return_id", listBean.sale_return_id);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData has supplied a list.
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the seven text views of item_sale_contract_goods_list rows. Some of them use borrow
     * names, but they show the return number and status.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        private TextView mTvTime;
        private TextView mTvBorrowNum;
        private TextView mTvBorrowStatus;
        private TextView mTvRelateCustom;
        private TextView mTvRelateProject;
        private TextView mTvSumMoney;
        private TextView mTvRelateEmployee;

        public MyHolder(View itemView) {
            super(itemView);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvBorrowNum = (TextView) itemView.findViewById(R.id.tv_borrow_num);
            mTvBorrowStatus = (TextView) itemView.findViewById(R.id.tv_borrow_status);
            mTvRelateCustom = (TextView) itemView.findViewById(R.id.tv_relate_custom);
            mTvRelateProject = (TextView) itemView.findViewById(R.id.tv_relate_project);
            mTvSumMoney = (TextView) itemView.findViewById(R.id.tv_sum_money);
            mTvRelateEmployee = (TextView) itemView.findViewById(R.id.tv_relate_employee);
        }
    }
}
