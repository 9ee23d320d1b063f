/*
 * Draws a horizontal bar chart of customer counts per team, one row each. setData records the
 * largest count in maxNum, and each bind scales its bar against that maximum and animates it from
 * zero to the resulting length. Tapping a row opens OneStageNavigationActivity with extra type 131
 * and the team's team_id, as in the plain list version. setData does not notify the adapter.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.CustomCopanyCountBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.utils.AnimateUtil;
import com.fentebex.customermanagement.utils.ScreenUtil;

import java.util.List;

public class CustomCompanyCountBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;

    public CustomCompanyCountBarAdapter(Activity activity) {
        this.activity = activity;
    }

    List<CustomCopanyCountBean.DataBean.ListBean> list;
    /**
     * Starts at 0 and is only ever raised by setData, never lowered.
     */
    private int maxNum; //最大记录数量

    public void setData(List<CustomCopanyCountBean.DataBean.ListBean> list) {
        this.list = list;
        // Requires a non-null list, unlike getItemCount, which treats null as zero rows.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).customer_sum > maxNum) {
                maxNum = list.get(i).customer_sum;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_barchart, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;

        // Only the lower count label and the value bar are used; the upper label and the total bar
        // are hidden on every bind.
        myHolder.mTvUp.setVisibility(View.GONE);
        myHolder.mIvProportionTotalValue.setVisibility(View.GONE);

        myHolder.mTvBottom.setText(list.get(position).team_name);

        myHolder.mTvUp2.setText(list.get(position).customer_sum + "");

        myHolder.mIvProportionValue.setBackgroundColor(Color.parseColor("#FF7723"));

        float loadProgress = 0;
        // When every count is 0 the bar keeps length 0 instead of dividing by zero.
        if (maxNum != 0) {
            // The count's share of maxNum scales a bar whose full length is 150 dp in pixels.
            // Example: with maxNum 40 and a count of 10, if dip2px returns 300 the bar grows to
            // 75.
            loadProgress = list.get(position).customer_sum / (float) maxNum * ScreenUtil.dip2px(activity, 150);
        }

        AnimateUtil.animator(myHolder.mIvProportionValue, 0, (int) loadProgress, true);

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, OneStageNavigationActivity.class);
                intent.putExtra("type", 131);
                intent.putExtra("team_id", list.get(position).team_id);
                activity.startActivity(intent);
            }
        });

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

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            mTvUp = (TextView) itemView.findViewById(R.id.tv_up);
            mTvUp2 = (TextView) itemView.findViewById(R.id.tv_up2);
            mIvProportionTotalValue = (ImageView) itemView.findViewById(R.id.iv_proportion_total_value);
            mIvProportionValue = (ImageView) itemView.findViewById(R.id.iv_proportion_value);
            mTvBottom = (TextView) itemView.findViewById(R.id.tv_bottom);

            // The grey text colour is the same on every row, so it is set once when the holder is
            // created.
            mTvBottom.setTextColor(Color.parseColor("#999999"));
            mTvUp2.setTextColor(Color.parseColor("#999999"));
        }
    }
}
