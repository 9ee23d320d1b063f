/*
 * Lists group teams with their purchase order counts. Tapping a row opens PurchaseDepartActivity
 * for that team with isBossFrom set to true. A single Intent is built in the constructor and
 * reused for every click.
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
import com.fentebex.customermanagement.model.PurchaseJituanBean;
import com.fentebex.customermanagement.module.activity.PurchaseDepartActivity;

import java.util.List;

public class PurchaseJituanAdapter extends RecyclerView.Adapter {

    private List<PurchaseJituanBean.DataBean> list;
    private Activity activity;

    /**
     * Shared by all rows. Each click overwrites the same three extras before starting the
     * activity, so only the tapped team's values are sent.
     */
    private android.content.Intent mIntent;

    public PurchaseJituanAdapter(Activity activity) {
        this.activity = activity;
        mIntent = new android.content.Intent(activity, PurchaseDepartActivity.class);
    }

    public void setData(List<PurchaseJituanBean.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        MyHolder holder = null;
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_store_jituan, viewGroup, false);
        holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MyHolder holder = (MyHolder) viewHolder;
        // Final so the click listener below captures this row's bean.
        final PurchaseJituanBean.DataBean bean = list.get(i);
        holder.tvDepart.setText(bean.team_name);
        holder.tvMoney.setText(bean.purchase_number + "");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The team id and name are passed under the keys enterprise_id and
                // enterprise_name.
                mIntent.putExtra("enterprise_id", bean.team_id);
                mIntent.putExtra("enterprise_name", bean.team_name);
                mIntent.putExtra("isBossFrom", true);
                activity.startActivity(mIntent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setData.
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {


        private TextView tvDepart;
        private TextView tvMoney;
        private TextView tvlabel;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvDepart = itemView.findViewById(R.id.tv_store);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvlabel = itemView.findViewById(R.id.tv_label);
            // Set once per holder, since every row shows the same label.
            tvlabel.setText("采购单数(单)");
        }
    }
}
