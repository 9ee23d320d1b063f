/*
 * Shows per-person achievement records in a RecyclerView, one item_achieve_detail row per record
 * with amount, customer, project and creation time. The caller passes a list through setData, and
 * rows are bound straight from that list by position.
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

public class AchieveDetailAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<AchievePersonBean.DataBean.ListBean> list;

    public AchieveDetailAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's reference and does not notify the RecyclerView, so a separate notify call
     * is needed to redraw.
     */
    public void setData(List<AchievePersonBean.DataBean.ListBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View mainView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_achieve_detail, parent, false);
        return new MyHolder(mainView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MyHolder holder = (MyHolder) viewHolder;
        // i stays within 0..size-1 because getItemCount reports the size of this same list.
        AchievePersonBean.DataBean.ListBean bean = list.get(i);
        // Each value is concatenated after a text label; a null field is printed as the text
        // "null".
        holder.mTvAchieve.setText("业绩" + bean.money);
        holder.mTvCustomName.setText("客户名称" + bean.customer_name);
        holder.mTvProject.setText("项目" + bean.project_name);
        holder.mTvTime.setText(bean.create_time);
    }

    @Override
    public int getItemCount() {
        // Before setData the list is null, so zero rows are shown instead of throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the four TextViews once per inflated row, so binding a recycled row needs no
     * findViewById.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        private TextView mTvTime;
        private TextView mTvProject;
        private TextView mTvCustomName;
        private TextView mTvAchieve;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvProject = itemView.findViewById(R.id.tv_project_name);
            mTvCustomName = itemView.findViewById(R.id.tv_custom_name);
            mTvAchieve = itemView.findViewById(R.id.tv_achieve);
        }
    }

}
