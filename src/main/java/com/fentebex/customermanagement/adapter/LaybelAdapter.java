/*
 * Shows LaybelBean entries as rows with a description and a money amount, using the
 * item_payablel_laybel layout. setList only stores the given reference, and the item count stays
 * zero while no list is set.
 */
package com.fentebex.customermanagement.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.LaybelBean;

import java.util.List;

public class LaybelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LaybelBean> list;


    public void setList(List<LaybelBean> list) {
        this.list = list;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payablel_laybel, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        LaybelBean laybelBean = list.get(position);

        myHolder.tvDes.setText(laybelBean.des);
        // The amount is concatenated as-is after the fullwidth yen sign, with no rounding or digit
        // grouping, so a money value that prints as 12.5 becomes "￥12.5".
        myHolder.tvMoney.setText("￥"+laybelBean.money);


    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of failing.
        return list==null?0:list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private TextView tvMoney;
        private TextView tvDes;

        public MyHolder(View itemView) {
            super(itemView);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvDes =  itemView.findViewById(R.id.tv_des);

        }
    }
}
