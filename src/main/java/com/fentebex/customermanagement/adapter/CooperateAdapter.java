/*
 * Lists a customer's cooperation records, one sale per row, showing time, sale number, warehouse,
 * total amount, linked salesperson and linked project, each behind a fixed Chinese label. Tapping
 * a row opens SaleDetail2Activity for that sale's id. A single Intent built in the constructor is
 * shared by all rows.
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
import com.fentebex.customermanagement.model.CustomCooperateRecordBean;
import com.fentebex.customermanagement.module.activity.SaleDetail2Activity;

import java.util.List;

/**
 * @desc 顾客合作记录的适配器
 */
public class CooperateAdapter extends RecyclerView.Adapter {

    private Activity mActivity;
    private List<CustomCooperateRecordBean.DataBean.ListBean> mDataList;
    /**
     * Reused for every tap; only the sale_id extra changes, and each put overwrites the previous
     * value before the screen starts.
     */
    private Intent mIntent;

    public CooperateAdapter(Activity context) {
        this.mActivity = context;
        mIntent = new Intent(context, SaleDetail2Activity.class);
    }

    public void setData(List<CustomCooperateRecordBean.DataBean.ListBean> data) {
        this.mDataList = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_cooperate, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder viewHolder = (MyHolder) holder;
        // mDataList must be set before binding. getItemCount returns 0 for a null list, so binding
        // only happens once data exists.
        final CustomCooperateRecordBean.DataBean.ListBean bean = mDataList.get(position);
        viewHolder.mTvSaleTime.setText("销售时间："+bean.create_date);
        viewHolder.mTvSaleNum.setText("销售单号："+bean.sale_number);
        viewHolder.mTvStoreName.setText("出货仓库："+bean.store_name);
        // sum_money is concatenated as-is after the currency sign, without rounding or grouping.
        viewHolder.mTvSaleMoney.setText("销售总额:￥"+bean.sum_money);

        viewHolder.mTvRelateSale.setText("关联销售："+bean.create_name);
        viewHolder.mTvRelateProject.setText("关联项目："+bean.project_name);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bean is the final copy captured at bind time, so the id belongs to the sale
                // shown in that row when it was bound.
                mIntent.putExtra("sale_id",bean.sale_id);
                mActivity.startActivity(mIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {

        private final TextView mTvSaleTime;
        private final TextView mTvSaleNum;
        private final TextView mTvStoreName;
        private final TextView mTvSaleMoney;
        private final TextView mTvRelateSale;
        private final TextView mTvRelateProject;

        public MyHolder(View itemView) {
            super(itemView);

            mTvSaleTime = (TextView) itemView.findViewById(R.id.tv_sale_time);//销售时间
            mTvSaleNum = (TextView) itemView.findViewById(R.id.tv_sale_num); //销售单号
            mTvStoreName = (TextView) itemView.findViewById(R.id.tv_store_name); //出货仓库
            mTvSaleMoney = (TextView) itemView.findViewById(R.id.tv_sale_money); //销售总额
            mTvRelateSale = (TextView) itemView.findViewById(R.id.tv_relate_sale); //关联销售
            mTvRelateProject = (TextView) itemView.findViewById(R.id.tv_relate_project); //关联项目
        }
    }
}
