/*
 * Draws one pair of bars per row of a RecyclerView: a goal bar and an actual bar, both scaled
 * against the first goal value. The first row is labelled with the month and later rows with week
 * names. Callers fill it through setGoalValueData, setRealValueData and setTargetMonth. goalValue
 * sets the row count, and onBindViewHolder reads realValue at the same positions, so both lists
 * must be set and be at least that long before rows bind.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.utils.AnimateUtil;
import com.fentebex.customermanagement.utils.ScreenUtil;

import java.util.ArrayList;

public class ChartBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private String targetMonth="";//目标月份
    private String[] bottom = {"", "第一周", "第二周", "第三周", "第四周", "第五周"};
    private ArrayList<Double> goalValue;//折线图目标值
    private ArrayList<Double> realValue;//折线图实际值
    /**
     * Denominator for every bar, taken from goalValue.get(0). onBindViewHolder replaces 0 with 1
     * so the division below never divides by zero.
     */
    private double monthGoValue;

    public ChartBarAdapter(Context context) {
        this.context = context;
    }

    public void setGoalValueData(ArrayList<Double> goalValue) {
        this.goalValue = goalValue;
        // An empty list makes get(0) throw, so at least one goal value is required.
        monthGoValue=goalValue.get(0);
    }

    public void setRealValueData(ArrayList<Double> realValue) {
        this.realValue = realValue;
    }

    public void setTargetMonth(String targetMonth) {
        this.targetMonth = targetMonth;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_barchart, parent, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder= (MyHolder) holder;
        if (goalValue==null){
            return;
        }
        double myGoalValue = goalValue.get(position);
        if (monthGoValue==0){
            monthGoValue=1;
        }
        // The goal bar is this row's goal as a share of the first goal, so row 0 gets t = 1
        // whenever the first goal is non-zero. For example, a first goal of 200 and a row goal of
        // 50 give t = 0.25, a quarter of the 150 dp height.
        float t = (float) (1f * myGoalValue / monthGoValue);
        //结束高度
        float endHeight = t * ScreenUtil.dip2px(context, 150);
        AnimateUtil.animator(myHolder.mIvProportionTotalValue, 0, (int) endHeight, true);
        double dReal = realValue.get(position);
        double dGoal = myGoalValue;


        float endHeight2 = 0;
        // The actual bar uses the same scale while it does not exceed this row's goal. Once actual
        // passes goal it is drawn at the full 150 dp height, whatever the goal bar's height.
        if (dGoal>=dReal){
            //结束高度
            float t2 = (float) (1f * dReal / monthGoValue);
            endHeight2 = t2 * ScreenUtil.dip2px(context, 150);
        }else {
            endHeight2 = ScreenUtil.dip2px(context, 150);
        }
        myHolder.mTvUp.setText(myGoalValue+"");
        myHolder.mTvUp2.setText(dReal+"");
        AnimateUtil.animator(myHolder.mIvProportionValue, 0, (int) endHeight2, true);

        // Row 0 shows the month label; rows 1 to 5 take week labels from bottom, whose first entry
        // is empty and unused.
        if (position == 0) {
            myHolder.mTvBottom.setText(targetMonth);
        } else {
            myHolder.mTvBottom.setText(bottom[position]);
        }
    }

    @Override
    public int getItemCount() {
        if (goalValue == null) {
            return 0;
        } else {
            return goalValue.size();
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvUp,mTvUp2;
        private TextView mTvBottom;
        private ImageView mIvProportionTotalValue, mIvProportionValue;

        public MyHolder(View view) {
            super(view);

            mTvUp = (TextView) view.findViewById(R.id.tv_up);
            mTvUp2 = (TextView) view.findViewById(R.id.tv_up2);
            mIvProportionTotalValue = (ImageView) view.findViewById(R.id.iv_proportion_total_value);
            mIvProportionValue = (ImageView) view.findViewById(R.id.iv_proportion_value);
            mTvBottom = (TextView) view.findViewById(R.id.tv_bottom);
        }
    }
}
