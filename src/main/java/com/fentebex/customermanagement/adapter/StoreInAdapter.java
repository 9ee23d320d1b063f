/*
 * Lists stock-in records, showing each record's number and supplier name, and opens
 * OneStageNavigationActivity for the tapped record. One Intent, built in the constructor with type
 * 279, is shared by all rows. Each click writes the current flag and the record id into it before
 * starting the activity, so later clicks overwrite earlier extras. The caller supplies the list
 * with setList and must refresh the adapter itself, because setList does not notify.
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
import com.fentebex.customermanagement.model.InStoreListBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import java.util.List;

public class StoreInAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<InStoreListBean.DataBean.ListBean> list;
    private Activity activity;
    private Intent intent;
    private int mFlag;

    public StoreInAdapter(Activity activity) {
        this.activity = activity;
        intent = new Intent(activity, OneStageNavigationActivity.class);
        intent.putExtra("type", 279);
    }

    public void setFlag(int flag) {
        mFlag = flag;
    }

    public void setList(List<InStoreListBean.DataBean.ListBean> list) {
        this.list = list;
    }

    private String instore_type;

    public void setType(String instore_type) {
        this.instore_type = instore_type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_in, parent, false);
        return new MyHolder(view);
    }

    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        final InStoreListBean.DataBean.ListBean listBean = list.get(position);
        myHolder.mTvNum.setText(listBean.number);
        myHolder.mTvSupplier.setText(listBean.name);

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mFlag is read at click time, so the latest setFlag value is sent rather than the
                // one in force when the row was bound.
                intent.putExtra("flag", mFlag);
                intent.putExtra("id", listBean.id);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list not yet set counts as empty, so the RecyclerView can be attached before data
        // arrives.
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
