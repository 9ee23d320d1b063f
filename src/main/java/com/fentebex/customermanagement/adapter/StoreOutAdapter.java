/*
 * Lists stock-out records with the stock-in row layout, showing each record's name and number, and
 * opens OneStageNavigationActivity for the tapped record. The Intent is built once with type 198
 * and shared by every row. Each click sets isShow to false and puts the record id under sale_id
 * before starting the activity, replacing any id from an earlier click. setList does not notify,
 * so the caller refreshes the adapter after supplying data.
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
import com.fentebex.customermanagement.model.OutStoreListBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import java.util.List;

public class StoreOutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OutStoreListBean.DataBean.ListBean> list;
    private Activity activity;
    private Intent intent;
    public StoreOutAdapter(Activity activity) {
        this.activity = activity;
        intent = new Intent(activity, OneStageNavigationActivity.class);
        intent.putExtra("type", 198);
    }

    public void setList(List<OutStoreListBean.DataBean.ListBean> list) {
        this.list = list;
    }
    private String outstore_type;
    public void setType(String outstore_type) {
        this.outstore_type = outstore_type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses item_store_in, so the holder looks up the same view ids as the stock-in adapter.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_in, parent, false);
        return new MyHolder(view);
    }

    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        final OutStoreListBean.DataBean.ListBean listBean = list.get(position);
        myHolder.mTvSupplier.setText(listBean.name);
        myHolder.mTvNum.setText(listBean.number);

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("isShow", false);
                intent.putExtra("sale_id", listBean.id);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // There are zero rows while no list has been set.
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private TextView mTvTime;
        private TextView mTvSupplier;
        private TextView mTvNum;

        public MyHolder(View itemView) {
            super(itemView);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvSupplier = itemView.findViewById(R.id.tv_supplier);
            mTvNum = itemView.findViewById(R.id.tv_num);
        }
    }
}
