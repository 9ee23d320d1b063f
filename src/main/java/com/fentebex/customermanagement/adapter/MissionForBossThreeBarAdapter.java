/*
 * Draws a three-bar chart per team from MissionForBossBean rows, with bars for the in-progress,
 * completed and cancelled counts, each with its number above and the team name below. setData
 * stores the list and records in maxNum the largest of all three counts across all rows.
 * onBindViewHolder scales each bar against that shared maximum, so bars in different rows can be
 * compared, and passes each height to AnimateUtil.animator. The layout's fourth bar group is
 * always hidden.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.MissionForBossBean;
import com.fentebex.customermanagement.utils.AnimateUtil;
import com.fentebex.customermanagement.utils.ScreenUtil;

import java.util.List;

public class MissionForBossThreeBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;

    public MissionForBossThreeBarAdapter(Activity activity) {
        this.activity = activity;
    }

    private List<MissionForBossBean.DataBean.ListBean> list;

    /**
     * maxNum is never reset, so a later setData call with smaller numbers still scales against the
     * earlier, larger maximum.
     */
    private int maxNum = 0;

    /**
     * The list must not be null, because the loop reads its size. For example, rows with counts
     * (3, 8, 1) and (5, 2, 0) give maxNum 8.
     */
    public void setData(List<MissionForBossBean.DataBean.ListBean> list) {
        this.list = list;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).listcount.jinxing_sum > maxNum) {
                maxNum = list.get(i).listcount.jinxing_sum;
            }
            if (list.get(i).listcount.wancheng_sum > maxNum) {
                maxNum = list.get(i).listcount.wancheng_sum;
            }
            if (list.get(i).listcount.quxiao_sum > maxNum) {
                maxNum = list.get(i).listcount.quxiao_sum;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_four_barchart, viewGroup, false);
        return new MyHolder(v);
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
        private RelativeLayout rlFour;

        public MyHolder(View itemView) {
            super(itemView);
            mIvBarChengjiao = itemView.findViewById(R.id.iv_bar_chengjiao);
            mTvChengjiao = itemView.findViewById(R.id.tv_chengjiao);
            mIvBarChengdan = itemView.findViewById(R.id.iv_bar_chengdan);
            mTvChengdan = itemView.findViewById(R.id.tv_chengdan);
            mIvBarQiatanzhong = itemView.findViewById(R.id.iv_bar_qiatanzhong);
            mTvQiatanzhong = itemView.findViewById(R.id.tv_qiatanzhong);
            mIvBarShidan = itemView.findViewById(R.id.iv_bar_shidan);
            mTvShidan = itemView.findViewById(R.id.tv_shidan);
            mTvBottom = itemView.findViewById(R.id.tv_bottom);
            rlFour = itemView.findViewById(R.id.rl_shidan);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;

        // The layout has four bar groups; the fourth is hidden, which leaves three bars.
        myHolder.rlFour.setVisibility(View.GONE);

        myHolder.mIvBarChengjiao.setBackgroundColor(Color.parseColor("#4674e7"));//进行中
        myHolder.mIvBarChengdan.setBackgroundColor(Color.parseColor("#0ba62c"));//已完成
        myHolder.mIvBarQiatanzhong.setBackgroundColor(Color.parseColor("#999999"));//已取消


        MissionForBossBean.DataBean.ListBean.ListcountBean bean = list.get(position).listcount;

        myHolder.mTvBottom.setText(list.get(position).team_name);

        myHolder.mTvChengjiao.setText(bean.jinxing_sum + "");
        float barHeightChengjiao;
        // When every count is zero, maxNum stays 0 and the height is set to 0 instead of dividing
        // by zero.
        if (maxNum == 0) {
            barHeightChengjiao = 0;
        } else {
            // Casting maxNum to float avoids integer division. If dip2px returns 300 and maxNum is
            // 8, a count of 2 gives 2 / 8 * 300 = 75, and a count equal to maxNum gets the full
            // 300.
            float only = bean.jinxing_sum / (float) maxNum * ScreenUtil.dip2px(activity, 150);//获取当前的比例
            barHeightChengjiao = only;
        }
        // The height is truncated to int, so 74.9 becomes 74, and is passed to
        // AnimateUtil.animator together with 0.
        AnimateUtil.animator(myHolder.mIvBarChengjiao, 0, (int) barHeightChengjiao, true);

        myHolder.mTvChengdan.setText(bean.wancheng_sum + "");
        float barHeightChengdan;
        if (maxNum == 0) {
            barHeightChengdan = 0;
        } else {
            // The completed count is scaled the same way, against the same shared maximum.
            float only = bean.wancheng_sum / (float) maxNum * ScreenUtil.dip2px(activity, 150);//获取当前的比例
            barHeightChengdan = only;
        }
        AnimateUtil.animator(myHolder.mIvBarChengdan, 0, (int) barHeightChengdan, true);


        myHolder.mTvQiatanzhong.setText(bean.quxiao_sum + "");
        float barHeightQiatanzhong;
        if (maxNum == 0) {
            barHeightQiatanzhong = 0;
        } else {
            float only = bean.quxiao_sum / (float) maxNum * ScreenUtil.dip2px(activity, 150);//获取当前的比例
            // The cancelled count is scaled the same way, so a row whose cancelled count is the
            // maximum gets the full height.
            barHeightQiatanzhong = only;
        }
        AnimateUtil.animator(myHolder.mIvBarQiatanzhong, 0, (int) barHeightQiatanzhong, true);
    }

    @Override
    public int getItemCount() {
        // While no list has been set, the adapter shows no rows.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }
}
