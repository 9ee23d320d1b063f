/*
 * Lists the teams of a group with each team's total amount and opens StoreDepartActivity for the
 * tapped team. A single Intent made in the constructor is reused. Each click overwrites its
 * enterprise id and name extras and sets isBossFrom to true before starting the activity. setData
 * only swaps the list, so the caller refreshes the adapter.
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
import com.fentebex.customermanagement.model.StoreJituanBean;
import com.fentebex.customermanagement.module.activity.StoreDepartActivity;

import java.util.List;

/**
 * Declared with the raw Adapter type, so onBindViewHolder receives a plain ViewHolder and casts it
 * to MyHolder.
 */
public class StoreJituanAdapter extends RecyclerView.Adapter {

    private List<StoreJituanBean.DataBean> list;
    private Activity activity;
    private Intent mIntent;

    public StoreJituanAdapter(Activity activity) {
        this.activity = activity;
        mIntent = new Intent(activity, StoreDepartActivity.class);
    }

    public void setData(List<StoreJituanBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_jituan, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        final StoreJituanBean.DataBean dataBean = list.get(position);
        myHolder.tvDepart.setText(dataBean.team_name);
        // The amount is shown as its string form after a yuan sign, with no rounding or formatting
        // applied here.
        myHolder.tvMoney.setText("￥" + dataBean.sum_money);
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent.putExtra("enterprise_id", dataBean.team_id);
                mIntent.putExtra("enterprise_name", dataBean.team_name);
                mIntent.putExtra("isBossFrom", true);
                activity.startActivity(mIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // There are zero rows until setData is called.
        return list == null ? 0 : list.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvDepart;
        private TextView tvMoney;

        public MyHolder(View itemView) {
            super(itemView);

            tvDepart = (TextView) itemView.findViewById(R.id.tv_depart);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }
}
