/*
 * Lists sales contracts with the number, date, total, customer and creator, plus a colored status
 * badge. The constructor builds a single Intent to OneStageNavigationActivity with a fixed type
 * extra; the three-argument form also adds the confirmMoney flag. Each row click writes its
 * contract id and the employee id into that same Intent and starts it. setData only replaces the
 * list reference, so the caller refreshes the view.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.SaleContractListBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import java.util.List;

public class SaleContractAdapter extends RecyclerView.Adapter<SaleContractAdapter.MyHolder> {
    private List<SaleContractListBean.DataBean.ListBean> goods_list;
    private int employee_id;
    private Activity activity;
    /**
     * All rows share this Intent. Each click overwrites the previous extras before launching, so
     * the id sent is the clicked row's.
     */
    private Intent intent;
    private boolean confirmMoney;

    public SaleContractAdapter(Activity activity, int employee_id) {
        this.activity = activity;
        this.employee_id = employee_id;
        intent = new Intent(activity, OneStageNavigationActivity.class);
        intent.putExtra("type", 194);

    }
    /**
     * Does the same as the two-argument constructor and adds the confirmMoney extra; the
     * two-argument form leaves confirmMoney false and omits that extra.
     */
    public SaleContractAdapter(Activity activity, int employee_id, boolean confirmMoney) {
        this.activity = activity;
        this.employee_id = employee_id;
        this.confirmMoney = confirmMoney;
        intent = new Intent(activity, OneStageNavigationActivity.class);
        intent.putExtra("type", 194);
        intent.putExtra("confirmMoney", confirmMoney);

    }

    public void setData(List<SaleContractListBean.DataBean.ListBean> goods_list) {
        this.goods_list = goods_list;
    }

    @Override
    public SaleContractAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_contract, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SaleContractAdapter.MyHolder holder, int position) {
        final SaleContractListBean.DataBean.ListBean listBean = goods_list.get(position);
        holder.mTvName.setText(listBean.contract_number);
        holder.mTvDate.setText(listBean.contract_date);
        holder.mTvMoney.setText("￥" + listBean.sum_money);
        holder.mTvCustom.setText(listBean.j_name);
        holder.mTvBelong.setText(listBean.create_name);

        // mutate gives this view its own drawable state, so setting the color here does not
        // repaint the badges of other rows that share the same background resource.
        GradientDrawable background = (GradientDrawable) holder.mTvState.getBackground().mutate();
        // Statuses 0 to 3 each set a label and a badge color; other values change neither.
        switch (listBean.contract_status) {
            case 0:
                holder.mTvState.setText("签约中");
                background.setColor(activity.getResources().getColor(R.color.colorPrimary));
                break;
            case 1:
                holder.mTvState.setText("已作废");
                background.setColor(Color.parseColor("#FF7723"));

                break;
            case 2:
                holder.mTvState.setText("已签约");
                background.setColor(activity.getResources().getColor(R.color.textBlue));
                break;
            case 3:
                holder.mTvState.setText("已完成");
                background.setColor(activity.getResources().getColor(R.color.textGray));
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sale contract's id is sent under the key purchase_contract_id, together with
                // the employee id given at construction.
                intent.putExtra("purchase_contract_id", listBean.sale_contract_id);
                intent.putExtra("employee_id", employee_id);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods_list == null ? 0 : goods_list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvName;
        private TextView mTvMoney;
        private TextView mTvDate;
        private TextView mTvBelong;
        private TextView mTvState;
        private TextView mTvCustom;

        public MyHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvCustom = (TextView) itemView.findViewById(R.id.tv_custom);
            mTvDate = (TextView) itemView.findViewById(R.id.tv_date);
            mTvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            mTvBelong = (TextView) itemView.findViewById(R.id.tv_belong);
            mTvState = (TextView) itemView.findViewById(R.id.tv_state);
        }
    }
}
