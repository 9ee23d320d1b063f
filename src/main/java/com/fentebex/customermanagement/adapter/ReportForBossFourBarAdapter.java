/*
 * Draws a small four-bar chart for each team, covering the chengjiao, chengdan, qiatanzhong and
 * shidan counts, with each number shown by its bar and the team name beneath. setData scans every
 * row once to find the largest of the four counts. onBindViewHolder then scales every bar against
 * that single maximum, so bars can be compared across teams. Each bar height is passed to
 * AnimateUtil.animator with a start of 0. setData does not notify observers, so the caller
 * refreshes after it.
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
import com.fentebex.customermanagement.model.ReportForBossBean;
import com.fentebex.customermanagement.utils.AnimateUtil;
import com.fentebex.customermanagement.utils.ScreenUtil;

import java.util.List;

public class ReportForBossFourBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ReportForBossBean.DataBean.GroupProjectBean.ListBean> list;
    private Activity activity;
    /**
     * Starts at 0 and is recomputed by each setData call, so it holds the largest count in the
     * current data.
     */
    private int maxNum;

    public ReportForBossFourBarAdapter(Activity context) {
        this.activity = context;
    }

    /**
     * Must run before binding, since maxNum is only updated here. It calls list.size() directly,
     * so an actual list must be passed.
     */
    public void setData(List<ReportForBossBean.DataBean.GroupProjectBean.ListBean> list) {
        this.list = list;
        // Reset so that new, smaller data is not scaled against an old, larger maximum.
        maxNum = 0;
        // Compares all four counts of every row; e.g. rows (5, 8, 2, 0) and (20, 1, 3, 4) give
        // maxNum 20.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).chengjiao_sum > maxNum)
                maxNum = list.get(i).chengjiao_sum;
            if (list.get(i).chengdan_sum > maxNum)
                maxNum = list.get(i).chengdan_sum;
            if (list.get(i).qiatanzhong_sum > maxNum)
                maxNum = list.get(i).qiatanzhong_sum;
            if (list.get(i).shidan_sum > maxNum)
                maxNum = list.get(i).shidan_sum;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_four_barchart, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        ReportForBossBean.DataBean.GroupProjectBean.ListBean listBean = list.get(position);
        myHolder.mTvBottom.setText(listBean.team_name);
        myHolder.mTvChengjiao.setText(listBean.chengjiao_sum + "");
        // Stays 0 when maxNum is 0, which avoids dividing by zero when every count is zero.
        float height = 0;
        if(maxNum != 0)
            height = (float) list.get(position).chengjiao_sum / maxNum*ScreenUtil.dip2px(activity,150);
        AnimateUtil.animator(myHolder.mIvBarChengjiao, 0, (int) height, true);

        myHolder.mTvChengdan.setText(listBean.chengdan_sum + "");
        // Reset before each bar so that, when maxNum is 0, no bar carries over the previous bar's
        // height.
        height = 0;
        if(maxNum != 0)
            height = (float) list.get(position).chengdan_sum / maxNum*ScreenUtil.dip2px(activity,150);
        AnimateUtil.animator(myHolder.mIvBarChengdan, 0, (int) height, true);

        myHolder.mTvQiatanzhong.setText(listBean.qiatanzhong_sum + "");
        height = 0;
        if(maxNum != 0)
            height = (float) list.get(position).qiatanzhong_sum / maxNum*ScreenUtil.dip2px(activity,150);
        AnimateUtil.animator(myHolder.mIvBarQiatanzhong, 0, (int) height, true);

        myHolder.mTvShidan.setText(listBean.shidan_sum + "");
        height = 0;
        if(maxNum != 0)
            height = (float) list.get(position).shidan_sum / maxNum*ScreenUtil.dip2px(activity,150);
        AnimateUtil.animator(myHolder.mIvBarShidan, 0, (int) height, true);

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {

        private ImageView mIvBarChengjiao;
        private TextView mTvChengjiao;
        private ImageView mIvBarChengdan;
        private TextView mTvChengdan;
        private ImageView mIvBarQiatanzhong;
        private TextView mTvQiatanzhong;
        private ImageView mIvBarShidan;
        private TextView mTvShidan;
        private TextView mTvBottom;

        public MyHolder(View view) {
            super(view);
            mIvBarChengjiao = view.findViewById(R.id.iv_bar_chengjiao);
            mTvChengjiao = view.findViewById(R.id.tv_chengjiao);
            mIvBarChengdan = view.findViewById(R.id.iv_bar_chengdan);
            mTvChengdan = view.findViewById(R.id.tv_chengdan);
            mIvBarQiatanzhong = view.findViewById(R.id.iv_bar_qiatanzhong);
            mTvQiatanzhong = view.findViewById(R.id.tv_qiatanzhong);
            mIvBarShidan = view.findViewById(R.id.iv_bar_shidan);
            mTvShidan = view.findViewById(R.id.tv_shidan);
            mTvBottom = view.findViewById(R.id.tv_bottom);
        }
    }

}
