/*
 * Fills a table of achievement records, one item_achieve_table row per record with date, employee
 * name, customer name and amount. setData stores the caller's list, and onBindViewHolder reads it
 * by position, cutting each date down to its first ten characters.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.AchievePersonBean;

import java.util.List;

public class AchieveDownloadTableAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<AchievePersonBean.DataBean.ListBean> list;

    public AchieveDownloadTableAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the reference only; the RecyclerView is not notified here.
     */
    public void setData(List<AchievePersonBean.DataBean.ListBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View mainView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_achieve_table, parent, false);
        return new MyHolder(mainView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int p) {
        MyHolder holder = (MyHolder) holder1;
        AchievePersonBean.DataBean.ListBean bean = list.get(p);
        // create_date must not be null, because its length is read next.
        String date = bean.create_date;
        // A 19-character value becomes its first 10 characters; anything shorter than 10 is shown
        // unchanged.
        if (date.length() >= 10) {
            date = date.substring(0, 10);
        }
        // Appending an empty string turns money into a String, so setText receives text.
        holder.mTvAchieve.setText(bean.money + "");
        holder.mTvCustomName.setText(bean.customer_name);
        holder.mTvData.setText(date);
        holder.mTvName.setText(bean.employee_name);
    }

    @Override
    public int getItemCount() {
        // A null list, before setData, yields an empty table.
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the row's four TextViews when the row is inflated.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        private TextView mTvData;
        private TextView mTvName;
        private TextView mTvCustomName;
        private TextView mTvAchieve;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            mTvData = itemView.findViewById(R.id.tv_data);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvCustomName = itemView.findViewById(R.id.tv_custom_name);
            mTvAchieve = itemView.findViewById(R.id.tv_achieve);
        }
    }

}
