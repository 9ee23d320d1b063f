/*
 * Draws the same capped, animated ratio bars as SingleBarAdapter, but with a primitive maximum,
 * the item_report_employee_barchart layout, the value always shown as a double, and no tap
 * handling. setData stores the values, labels and maximum without notifying the list, so the
 * caller must refresh afterwards.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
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

public class SingleBarDoubleValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Double> realValue;
    /**
     * Primitive, so it is 0 until setData runs, and a zero maximum keeps every bar at zero length.
     */
    private double maxValue;
    private List<String> bottom;

    public SingleBarDoubleValueAdapter(Context context) {
        this.context = context;
    }

    /**
     * Labels are read at the same position as values, so the bottom list must be no shorter than
     * realValue.
     */
    public void setData(List<Double> realValue, List<String> bottom, double maxValue) {
        this.realValue = realValue;
        this.maxValue = maxValue;
        this.bottom = bottom;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_employee_barchart, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.mIvProportionValue.setBackgroundColor(Color.parseColor("#FF7723"));
        double value = realValue.get(position);
        // Ratio of value to maximum, left at 0 when either one is zero so no division happens. For
        // 50 out of 200 it is 0.25, giving a quarter of the 150-size bar; a ratio of 1 or more is
        // clamped to the full size.
        double barValue = 0;
        if (maxValue != 0 && value != 0)
            barValue = value / maxValue;

        double END_VALUE = 0;

        if (barValue < 1) {
            END_VALUE = ScreenUtil.dip2px(context, 150) * barValue;
        } else {
            END_VALUE = ScreenUtil.dip2px(context, 150);
        }

        // Concatenation uses Double's string form, so a whole number such as 5 shows as "5.0".
        myHolder.mTvUp2.setText(realValue.get(position) + "");
        myHolder.mTvBottom.setText(bottom.get(position));
        // The bar grows from 0 to the computed length, truncated to an int before the animation
        // starts.
        AnimateUtil.animator(myHolder.mIvProportionValue, 0, (int) END_VALUE, true);

    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvUp2;
        private ImageView mIvProportionValue;
        private TextView mTvBottom;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            mTvUp2 = itemView.findViewById(R.id.tv_up2);
            mIvProportionValue = itemView.findViewById(R.id.iv_proportion_value);
            mTvBottom = itemView.findViewById(R.id.tv_bottom);
        }
    }


    @Override
    public int getItemCount() {
        return realValue == null ? 0 : realValue.size();
    }


}
