/*
 * Draws two horizontal bars per named entry, for bar1 and bar2, both scaled against the largest
 * value in the list. The labels show the values either truncated to integers or as they are,
 * depending on toInt. setData stores the list, updates the maximum and then refreshes the whole
 * view.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.TwoBarHorizontalBean;
import com.fentebex.customermanagement.utils.AnimateUtil;
import com.fentebex.customermanagement.utils.ScreenUtil;

import java.util.List;

public class TwoBarHorizontalAdapter extends RecyclerView.Adapter {
    List<TwoBarHorizontalBean> data;
    private Activity activity;
    /**
     * Starts at 0 and is not reset between setData calls. Only values above it replace it, so a
     * list holding only zero or negative values leaves it at 0, and every bar then gets length 0.
     */
    private float maxNum;
    private boolean toInt;

    public void setData(List<TwoBarHorizontalBean> list) {
        this.data = list;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).bar1 > maxNum) {
                maxNum = list.get(i).bar1;
            }
            if (list.get(i).bar2 > maxNum) {
                maxNum = list.get(i).bar2;
            }
        }
        // Runs after maxNum is updated, so every row is rebound with the new scale.
        notifyDataSetChanged();
    }

    public TwoBarHorizontalAdapter(Activity activity, boolean toInt) {
        this.activity = activity;
        this.toInt = toInt;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_barchart_horizontal, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        TwoBarHorizontalBean bean = data.get(position);
        myHolder.mTvBottom.setText(bean.name);
        // Length given to the largest value; it is passed through ScreenUtil.dip2px before use.
        float maxDistance = 250f;

        // The cast drops the fraction, so 12.7 shows as "12" and -0.5 as "0"; without toInt,
        // String.valueOf shows 12.7 as "12.7".
        if (toInt) {
            myHolder.mTvYixie.setText(String.valueOf((int) bean.bar1));
            myHolder.mTvWeixie.setText(String.valueOf((int) bean.bar2));
        } else {
            myHolder.mTvYixie.setText(String.valueOf((bean.bar1)));
            myHolder.mTvWeixie.setText(String.valueOf((bean.bar2)));
        }
        // For example, bar1 30 with maxNum 120 gives a quarter of the converted 250.
        float yixieLength = maxNum == 0 ? 0 : bean.bar1 / maxNum * ScreenUtil.dip2px(activity, maxDistance);
        // Non-zero bars get a minimum visible length
        if (yixieLength < 10 && yixieLength != 0) {
            // For example, a computed 7.5 becomes 10. A negative length is also nonzero, so it is
            // raised to 10 as well.
            yixieLength = 10;
        }
        AnimateUtil.animator(myHolder.mIvBarYixie, 0, (int) yixieLength, false);

        // The second bar uses the same scale, and the same minimum rule below, applied to bar2.
        float weiyixieLength = maxNum == 0 ? 0 : bean.bar2 / maxNum * ScreenUtil.dip2px(activity, maxDistance);
        if (weiyixieLength < 10 && weiyixieLength != 0) {
            weiyixieLength = 10;
        }
        AnimateUtil.animator(myHolder.mIvBarWeixie, 0, (int) weiyixieLength, false);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView mIvBarYixie;
        private TextView mTvYixie;
        private ImageView mIvBarWeixie;
        private TextView mTvWeixie;
        private TextView mTvBottom;

        public MyHolder(View itemView) {
            super(itemView);
            mIvBarYixie = itemView.findViewById(R.id.iv_bar_yixie);
            mTvYixie = itemView.findViewById(R.id.tv_yixie);
            mIvBarWeixie = itemView.findViewById(R.id.iv_bar_weixie);
            mTvWeixie = itemView.findViewById(R.id.tv_weixie);
            mTvBottom = itemView.findViewById(R.id.tv_bottom);
        }
    }
}
