/*
 * Draws one vertical bar per value, scaling each bar against a shared maximum and animating it up
 * from zero height. setData supplies the values, the matching bottom labels and the maximum. The
 * labels list is read at the same index as the values, so it needs at least as many entries. Bar
 * colors cycle through a fixed palette by position.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.utils.AnimateUtil;
import com.fentebex.customermanagement.utils.ScreenUtil;

import java.util.List;

public class ReportForEmployeeBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Integer> realValue;
    private long maxValue;
    private List<String> bottom;
    private Context context;
    /**
     * Thirteen colors: position 13 wraps to index 0 and position 14 to index 1.
     */
    private String[] color = {"#3bb64b", "#FFEAB902", "#FFDA352F", "#FF2F88D0", "#FF0E0EED", "#FFEC09AF", "#FF090A35", "#FF3A976F", "#FFCEFA09", "#FF09FAEA", "#FF39AFF0", "#FF714E6D", "#FFCFF2C5"};
    public ReportForEmployeeBarAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Integer> realValue, List<String> bottom, long maxValue) {
        this.realValue = realValue;
        this.maxValue = maxValue;
        this.bottom = bottom;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_employee_barchart, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold, int position) {
        MyHolder holder = (MyHolder) hold;
        holder.mIvProportionValue.setBackgroundColor(Color.parseColor(color[ position % color.length]));
        double realValueD = realValue.get(position);
        double realHeightD = 0;
        // A zero maximum or a zero value leaves the ratio at 0, so the bar is empty instead of
        // dividing by zero.
        if (maxValue != 0 && realValueD != 0)
            realHeightD = realValueD / maxValue;
        double realHeight = 0;
        // bar height is capped at 150dp
        if (realHeightD < 1) {
            // For example, maxValue 200 and value 50 give a ratio of 0.25, so the bar is a quarter
            // of the 150dp height in pixels. Values at or above the maximum take the else branch
            // and get the full height.
            realHeight = ScreenUtil.dip2px(context, 150.0F) * realHeightD;
        } else {
            realHeight = ScreenUtil.dip2px(context, 150.0F);
        }
        holder.mTvUp2.setText("" + String.valueOf(realValue.get(position)));

        holder.mTvBottom.setText(bottom.get(position));
        // Animates the height from 0 to the computed pixel height; the double is truncated to int
        // here.
        AnimateUtil.animator(holder.mIvProportionValue, 0, (int) realHeight, true);
    }

    @Override
    public int getItemCount() {
        // With no data set yet, the chart is empty rather than failing.
        return realValue == null ? 0 : realValue.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvUp2;
        private ImageView mIvProportionValue;
        private TextView mTvBottom;

        public MyHolder(View itemView) {
            super(itemView);
            mTvUp2 = (TextView) itemView.findViewById(R.id.tv_up2);
            mIvProportionValue = (ImageView) itemView.findViewById(R.id.iv_proportion_value);
            mTvBottom = (TextView) itemView.findViewById(R.id.tv_bottom);
        }
    }
}
