/*
 * Draws a twelve-month bar chart in which each row shows a goal bar and an actual bar, both scaled
 * against the largest value in either array. setData must run before the list shows anything: it
 * stores the arrays, computes the shared maximum and fills the month index list. That list starts
 * empty, so the item count is zero until then. onBindViewHolder reads the index to pick each
 * month's values, label and bar heights, and ScreenUtil converts the fixed dp sizes to pixels.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.utils.AnimateUtil;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.ScreenUtil;

import java.util.ArrayList;

public class GoalAdmintBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Month indices 0 to 11 that map adapter positions to slots in mGoal, mReal and bottom.
     */
    private ArrayList<Integer> flag = new ArrayList<>();;
    private double[] mGoal = new double[12];
    private double[] mReal = new double[12];
    private String[] bottom = new String[]{"1月", "2月", "3月", "4月", "5月", "6月",
            "7月", "8月", "9月", "10月", "11月", "12月"};
    private ArrayList<Integer> mTargetIdList = new ArrayList<>();
    String year;
    /**
     * Shared scale for both bars. It starts at 1 and setData replaces it with the larger of the
     * two array maxima.
     */
    private double maxVaule = 1;
    private int mTeamId = 0;
    private int mFlag = 0;

    public GoalAdmintBarAdapter(Context context) {
        this.context = context;
    }

    public void setTargetId(ArrayList<Integer> mTargetIdList){
        this.mTargetIdList = mTargetIdList;
    }

    public void setTime(String year){
        this.year = year;
    }

    public void setTeamId(int teamId){
        this.mTeamId = teamId;
    }

    public void setData(double[] goal, double[] real , int mFlag){
        this.mGoal = goal;
        this.mReal = real;
        this.mFlag = mFlag;
        double mGoalMax = 0;
        double mRealMax = 0;
        // Both maxima start at 0, so negative values never raise them.
        for (int i = 0; i < goal.length; i++) {
            if (goal[i] > mGoalMax) {
                mGoalMax = goal[i];
            }
        }

        for (int i = 0; i < real.length; i++) {
            if (real[i] > mRealMax) {
                mRealMax = real[i];
            }
        }
        // Using one maximum for both series keeps goal and actual bars comparable. For example, a
        // goal maximum of 800 and an actual maximum of 1000 give maxVaule 1000.
        if (mGoalMax < mRealMax) {
            maxVaule = mRealMax;
        } else {
            maxVaule = mGoalMax;
        }

        // Clearing first keeps repeated setData calls at twelve rows instead of appending another
        // twelve.
        flag.clear();

        for (int i = 0; i<12; i++){
            flag.add(i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_barchart, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final MyHolder holder1 = (MyHolder) holder;
        double itemTotalGoal = mGoal[flag.get(position)];
        double itemValue = mReal[flag.get(position)];

        //目标
        double itemGoalPro = (1.0 * itemTotalGoal) / maxVaule;
        int value1 = ScreenUtil.dip2px(context, 150);
        // The tallest bar is 150dp. With maxVaule 1000 and a goal of 500, the goal bar animates
        // from 0 to half that height in pixels.
        int parentHeight = (int) (value1 * itemGoalPro);
        AnimateUtil.animator(holder1.mIvProportionTotalValue, 0, parentHeight, true);

        //实际
        double itemPro = (1.0 * itemValue) / maxVaule;
        int value2 = ScreenUtil.dip2px(context, 150);
        int parentHeight2 = (int) (value2 * itemPro);
        holder1.mTvUp.setText(MyUtils.getBigNum(itemTotalGoal));
        holder1.mTvUp2.setText(MyUtils.getBigNum(itemValue));
        // The actual bar uses the same 150dp scale, so a value equal to maxVaule fills the full
        // height.
        AnimateUtil.animator(holder1.mIvProportionValue, 0, parentHeight2, true);
        holder1.mTvBottom.setText(bottom[flag.get(position)]);

    }

    @Override
    public int getItemCount() {
        if (flag == null) {
            return 0;
        }
        return flag.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvUp;
        private TextView mTvUp2;
        private ImageView mIvProportionTotalValue;
        private ImageView mIvProportionValue;
        private TextView mTvBottom;
        private RelativeLayout mRlViewGroup;

        public MyHolder(View itemView) {
            super(itemView);
            mTvUp = itemView.findViewById(R.id.tv_up);
            mTvUp2 = itemView.findViewById(R.id.tv_up2);
            mIvProportionTotalValue = itemView.findViewById(R.id.iv_proportion_total_value);
            mIvProportionValue = itemView.findViewById(R.id.iv_proportion_value);
            mTvBottom = itemView.findViewById(R.id.tv_bottom);
            mRlViewGroup = itemView.findViewById(R.id.rl_view_group);
            mIvProportionTotalValue.setBackgroundColor(Color.parseColor("#ffd6bc"));
            mTvBottom.setTextColor(Color.parseColor("#999999"));
            ViewGroup.LayoutParams layoutParams = mRlViewGroup.getLayoutParams();
            // Each row is forced to 50dp wide, overriding the layout's width, so every month
            // column has the same width.
            layoutParams.width = ScreenUtil.dip2px(context,50);
            mRlViewGroup.setLayoutParams(layoutParams);

        }


    }
}
