/*
 * Draws a vertical bar chart, one item_barchart column per team, with the team name below and the
 * formatted achievement sum above. setData finds the largest sum, and onBindViewHolder scales each
 * bar against it so that the largest reaches 150dp. Bar colours cycle through a 13-entry palette
 * by position.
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
import com.fentebex.customermanagement.model.AchieveJituanBean;
import com.fentebex.customermanagement.utils.AnimateUtil;
import com.fentebex.customermanagement.utils.ScreenUtil;

import java.text.DecimalFormat;
import java.util.List;

public class AchieveJituanBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<AchieveJituanBean.DataBean.ListBean> list;
    /**
     * Thirteen colours; position i uses entry i modulo 13, so position 13 reuses the first colour.
     */
    private String[] color = {"#3bb64b", "#FFEAB902", "#FFDA352F", "#FF2F88D0", "#FF0E0EED", "#FFEC09AF",
            "#FF6CBCD2", "#FF3A976F",
            "#FFCEFA09", "#FF09FAEA", "#FF39AFF0",
            "#FF714E6D", "#FFCFF2C5"};
    /**
     * The largest achievement_sum truncated to int, set in setData; every bar height is measured
     * against it.
     */
    private int maxNum;

    public AchieveJituanBarAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<AchieveJituanBean.DataBean.ListBean> list) {
        this.list = list;
        // Reset first so that a new list is not scaled against the maximum of an earlier one.
        maxNum = 0;
        // list must not be null here, unlike getItemCount, which accepts null.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).achievement_sum > maxNum) {
                // The cast drops the fraction: sums 1200.75 and 800 leave maxNum at 1200.
                maxNum = (int) list.get(i).achievement_sum;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View mainView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_barchart, parent, false);
        return new MyHolder(mainView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MyHolder holder = (MyHolder) viewHolder;
        // This chart uses only the second label and the value bar, so the other label and the
        // total bar are hidden.
        holder.mTvUp.setVisibility(View.GONE);
        holder.mIvProportionTotalValue.setVisibility(View.GONE);
        holder.mTvBottom.setText(list.get(i).team_name);
        // "#,##0.00" turns 1234567.5 into "1,234,567.50" with the default locale's separators.
        DecimalFormat format = new DecimalFormat("#,##0.00");
        String temp = format.format(list.get(i).achievement_sum);
        holder.mTvUp2.setText(temp);
        // colours repeat when there are more bars than colours
        holder.mIvProportionValue.setBackgroundColor(Color.parseColor(color[i % color.length]));
        // If maxNum stays 0, for example when all sums are 0, every bar keeps height 0 and no
        // division by zero occurs.
        float height = 0;
        if (maxNum != 0) {
            // Sum 600 with maxNum 1200 gives half of 150dp, so 75dp converted to pixels.
            height = (float) list.get(i).achievement_sum / maxNum * ScreenUtil.dip2px(activity, 150.0F);
        }
        // Called on every bind, including when a recycled holder is reused for another team.
        AnimateUtil.animator(holder.mIvProportionValue, 0, (int) height, true);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private TextView mTvUp;
        private ImageView mIvProportionValue;
        private TextView mTvBottom;
        private TextView mTvUp2;
        private ImageView mIvProportionTotalValue;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            mTvUp = itemView.findViewById(R.id.tv_up);
            mTvUp2 = itemView.findViewById(R.id.tv_up2);
            mIvProportionTotalValue = itemView.findViewById(R.id.iv_proportion_total_value);
            mIvProportionValue = itemView.findViewById(R.id.iv_proportion_value);
            mTvBottom = itemView.findViewById(R.id.tv_bottom);
            // Both labels use the same grey in every row, so the colour is set once when the
            // holder is created.
            mTvBottom.setTextColor(Color.parseColor("#999999"));
            mTvUp2.setTextColor(Color.parseColor("#999999"));
        }
    }


}
