/*
 * Builds the legend rows for a pie chart. Each row shows a label from listStr, the matching value
 * from listValue as a whole number, and a colour swatch picked by row position from a fixed
 * palette. setData must supply two lists aligned by index, with listValue at least as long as
 * listStr, because the row count comes from listStr alone.
 */
package com.fentebex.customermanagement.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;

import java.util.List;

/**
 *
 * description：饼状图 标签
 *
 */

public class PieLabelAdapter extends RecyclerView.Adapter {

    private List<String> listStr;
    private List<Double> listValue;
    private List<Double> listValueDouble;
    private boolean isDouble;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_piechart_label, parent, false);
        return new MyHolder(view);
    }

    public void setData(List<String> listStr, List<Double> listValue) {
        this.listStr = listStr;
        this.listValue = listValue;
    }

    /**
     * Thirteen swatch colours used in order by row position, so row 13 wraps back to the first
     * colour and row 14 to the second; Color.parseColor accepts both the #RRGGBB and #AARRGGBB
     * forms here.
     */
    private String[] color = {
            "#3bb64b", "#FFEAB902", "#FFDA352F", "#FF2F88D0", "#FF0E0EED", "#FFEC09AF", "#FF6CBCD2",

            "#FF3A976F", "#FFCEFA09", "#FF09FAEA", "#FF39AFF0", "#FF714E6D", "#FFCFF2C5"};

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((MyHolder) holder).mTvLabel.setText(listStr.get(position));

        // The int cast drops the fraction toward zero, so 12.9 shows as 12 and -1.5 as -1.
        int dou = (int) listValue.get(position).doubleValue();
        ((MyHolder) holder).mTvNum.setText(dou + "");

        ((MyHolder) holder).mViewLable.setBackgroundColor(Color.parseColor(color[position % color.length]));
    }

    @Override
    public int getItemCount() {
        // Only listStr decides the count; a null listStr gives zero rows.
        return listStr == null ? 0 : listStr.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private View mViewLable;
        private TextView mTvLabel;
        private TextView mTvNum;

        public MyHolder(View inflate) {
            super(inflate);

            mViewLable = inflate.findViewById(R.id.view_lable);
            mTvLabel = inflate.findViewById(R.id.tv_label);
            mTvNum = inflate.findViewById(R.id.tv_num);
        }
    }
}
