/*
 * Draws two bars per team: one for finish_sum and one for employee_sum minus finish_sum. Each bar
 * is labelled with its count and scaled against the largest figure found by setData. setData has
 * to run before binding because it sets both the list and maxNum.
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
import com.fentebex.customermanagement.model.LogTeamBean;
import com.fentebex.customermanagement.utils.AnimateUtil;
import com.fentebex.customermanagement.utils.ScreenUtil;

import java.util.List;

public class TwoBarAdapter extends RecyclerView.Adapter {
    List<LogTeamBean.DataBean> data;
    private Activity activity;
    /**
     * Largest employee_sum or finish_sum seen. It is never reset, so a larger value from an
     * earlier list still sets the scale after a new setData.
     */
    private int maxNum;

    /**
     * Does not call notifyDataSetChanged, and a null list throws on size().
     */
    public void setData(List<LogTeamBean.DataBean> list) {
        this.data = list;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).team_list.employee_sum > maxNum) {
                maxNum = list.get(i).team_list.employee_sum;
            }
            if (list.get(i).team_list.finish_sum > maxNum) {
                maxNum = list.get(i).team_list.finish_sum;
            }
        }
    }

    public TwoBarAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_barchart, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        LogTeamBean.DataBean bean = data.get(position);
        myHolder.mTvBottom.setText(bean.team_name);

        myHolder.mTvYixie.setText("" + bean.team_list.finish_sum);
        // The cast to float avoids integer division. For example, finish_sum 3 with maxNum 5 gives
        // 3/5 of the value ScreenUtil.dip2px returns for 150, and a zero maxNum gives length 0.
        float yixieLength = maxNum == 0 ? 0 : (float) bean.team_list.finish_sum / maxNum * ScreenUtil.dip2px(activity,150);
        AnimateUtil.animator(myHolder.mIvBarYixie, 0, (int) yixieLength, true);

        // The unfinished count is derived: employee_sum 5 and finish_sum 3 give the label 2.
        myHolder.mTvWeixie.setText(("" + (bean.team_list.employee_sum - bean.team_list.finish_sum)));
        // Uses the same maxNum as the finished bar, so all bars in the list share one scale; the
        // result is truncated to int when passed on.
        float weiyixieLength = maxNum == 0 ? 0 : (float) (bean.team_list.employee_sum - bean.team_list.finish_sum) / maxNum * ScreenUtil.dip2px(activity,150);
        AnimateUtil.animator(myHolder.mIvBarWeixie, 0, (int) weiyixieLength, true);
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
