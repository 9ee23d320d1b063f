/*
 * Draws a vertical bar chart with one bar per team. Each row shows team_name below and project_sum
 * above a bar whose height is project_sum scaled against the largest project_sum in the list.
 * setData must run before binding, since it both stores the list and computes maxNum, which
 * onBindViewHolder divides by. The holder's extra upper label and total-value image are hidden, so
 * each row shows only the single orange bar.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.ProjectForBossBean;
import com.fentebex.customermanagement.utils.AnimateUtil;
import com.fentebex.customermanagement.utils.ScreenUtil;

import java.util.List;

/**
 * @description：老板--项目营销--协作单数统计分析
 */
public class ProjectForBossBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<ProjectForBossBean.DataBean.ListBean> list;
    private int maxNum;
    private Activity activity;


    public ProjectForBossBarAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Scans for the largest project_sum starting from 0, so an empty list, or one whose sums are
     * all zero or below, leaves maxNum at 0; the list must not be null because its size is read.
     */
    public void setData(List<ProjectForBossBean.DataBean.ListBean> list) {
        this.list = list;
        this.maxNum = 0;

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).project_sum >maxNum){
                this.maxNum = list.get(i).project_sum;
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_barchart, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((MyHolder) holder).mTvUp.setVisibility(View.GONE);
        ((MyHolder) holder).mIvProportionTotalValue.setVisibility(View.GONE);
        ((MyHolder) holder).mTvBottom.setText(list.get(position).team_name);
        ((MyHolder) holder).mTvUp2.setText(list.get(position).project_sum + "");
        ((MyHolder) holder).mIvProportionValue.setBackgroundColor(Color.parseColor("#FF7723"));

        // Height is this row's share of the largest sum times ScreenUtil.dip2px(activity, 150):
        // with sums 3 and 6, maxNum is 6 and the row with 3 gets half of that full value. When
        // maxNum is 0 the height stays 0 instead of dividing by zero.
        float  height = 0;
        if (maxNum != 0) {
            height = ((float) list.get(position).project_sum / (float) maxNum) * ScreenUtil.dip2px(activity, 150);
        }
        // The height, truncated to int, is passed with a start of 0 to AnimateUtil.animator for
        // this row's bar view.
        AnimateUtil.animator(((MyHolder) holder).mIvProportionValue, 0, (int) height,true);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private TextView mTvUp;
        private TextView mTvUp2;
        private ImageView mIvProportionTotalValue;
        private ImageView mIvProportionValue;
        private TextView mTvBottom;

        public MyHolder(View inflate) {
            super(inflate);

            mTvUp = (TextView) inflate.findViewById(R.id.tv_up);
            mTvUp2 = (TextView) inflate.findViewById(R.id.tv_up2);
            mIvProportionTotalValue = (ImageView) inflate.findViewById(R.id.iv_proportion_total_value);
            mIvProportionValue = (ImageView) inflate.findViewById(R.id.iv_proportion_value);
            mTvBottom = (TextView) inflate.findViewById(R.id.tv_bottom);

            // The bottom and count labels get their grey colour once per holder, because every row
            // uses the same colours.
            mTvBottom.setTextColor(Color.parseColor("#999999"));
            mTvUp2.setTextColor(Color.parseColor("#999999"));

        }
    }
}
