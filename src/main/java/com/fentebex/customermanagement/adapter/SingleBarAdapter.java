/*
 * Draws a set of animated bars, one per value, where each bar's length is its value's share of a
 * given maximum, capped at a fixed size. setData supplies the values, the bottom labels and the
 * maximum without notifying the list, so the caller must refresh or attach the adapter afterwards.
 * Binding computes the bar length, writes the value text (optionally truncated to an int) and the
 * label, and animates the bar from zero. Taps are passed on with their position and the flag given
 * to setOnClickBarListener.
 */
package com.fentebex.customermanagement.adapter;

import android.annotation.SuppressLint;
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

public class SingleBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Double> realValue;
    /**
     * Boxed, so it must be non-null before binding: it is unboxed in the zero check.
     */
    private Double maxValue;
    private List<String> bottom;
    private ClickBar clickBar;
    /**
     * Tag chosen by the caller and handed back unchanged with each tap, letting one listener tell
     * several charts apart.
     */
    private int flag;
    /**
     * When true, the value text drops the fraction by casting, so 12.9 shows as 12 and -3.7 as -3.
     */
    private boolean toInt;

    public SingleBarAdapter(Context context) {
        this.context = context;
    }

    public SingleBarAdapter(Context context, boolean toInt) {
        this.context = context;
        this.toInt = toInt;
    }

    /**
     * realValue and bottom are read at the same position, so bottom must be at least as long as
     * realValue.
     */
    public void setData(List<Double> realValue, List<String> bottom, Double maxValue) {
        this.realValue = realValue;
        this.maxValue = maxValue;
        this.bottom = bottom;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_employee_barchart2, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.mIvProportionValue.setBackgroundColor(Color.parseColor("#FF7723"));
        double value = realValue.get(position);
        // Example: a value of 30 with a maximum of 120 gives 0.25; if dip2px returns 450 for 150,
        // the bar animates to 112.5, cast to 112. A zero maximum or zero value leaves the ratio at
        // 0 and skips the division, and a ratio of 1 or more is capped at the full size.
        double barValue = 0;
        if (maxValue != 0 && value != 0)
            barValue = value / maxValue;

        double END_VALUE = 0;

        if (barValue < 1) {
            END_VALUE = ScreenUtil.dip2px(context, 150) * barValue;
        } else {
            END_VALUE = ScreenUtil.dip2px(context, 150);
        }

        if (toInt) {
            int i = (int) realValue.get(position).doubleValue();
            myHolder.mTvUp2.setText(i + "");
        } else {
            myHolder.mTvUp2.setText(realValue.get(position) + "");
        }
        myHolder.mTvBottom.setText(bottom.get(position));
        AnimateUtil.animator(myHolder.mIvProportionValue, 0, (int) END_VALUE, true);


        // The listener keeps this bind's position; with no ClickBar set, a tap does nothing.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickBar != null)
                    clickBar.clickBarListener(position, flag);
            }
        });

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

    public void setOnClickBarListener(ClickBar clickBar, int flag) {
        this.clickBar = clickBar;
        this.flag = flag;
    }

    public interface ClickBar {
        void clickBarListener(int position, int flag);
    }

    @Override
    public int getItemCount() {
        return realValue == null ? 0 : realValue.size();
    }


}
