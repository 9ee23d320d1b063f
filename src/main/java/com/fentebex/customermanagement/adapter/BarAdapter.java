/*
 * Binds parallel lists of goal values, achieved values and labels into bar-chart items. Each item
 * has two bars whose heights are scaled against one shared maximum and grown from zero by
 * AnimateUtil. setData must be called before the list is shown: getItemCount reads goalValue's
 * size, and each bind indexes realValue and bottom at the same position. Tapping an item reports
 * its position, plus the flag fixed at construction, to the ClickItem listener if one is set.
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

import java.util.List;

public class BarAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>{
    private List<Double> goalValue;  //目标的value
    private List<Double> realValue;  //完成的value
    private List<String> bottom;  //底部的文字
    private double maxValue;  //最大值
    private Context context;
    /**
     * Returned unchanged with every click, so one listener can tell several BarAdapter instances
     * apart.
     */
    private int flag = 0;  //点击回调时传回的标识

    public BarAdapter(Context context,int flag) {
        this.context = context;
        this.flag = flag;
    }

    /**
     * Only stores the references and does not notify the RecyclerView. realValue and bottom must
     * be at least as long as goalValue, which sets the item count. maxValue is the value that
     * fills the full bar height.
     */
    public void setData(List<Double> goalValue, List<Double> realValue, List<String> bottom,double maxValue) {
        this.goalValue = goalValue;
        this.realValue = realValue;
        this.maxValue = maxValue;
        this.bottom = bottom;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_barchart, parent, false);
        RecyclerView.ViewHolder viewHolder = new MyHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        if (goalValue == null)return;
        double goalValueI = goalValue.get(position);
        double realValueI = realValue.get(position);

        double goalV = 0;
        double realV = 0;
        // Both ratios stay 0 when maxValue is 0 or this item's achieved value is 0, so in either
        // case both bars animate to zero height and no division by zero happens.
        if (maxValue != 0 && realValueI != 0){
            goalV = goalValueI / maxValue;
            realV = realValueI / maxValue;
        }
        double heightGoalValue;  //总的高度动画
        // Ratios at or above 1 are capped at the full 150dp height. For example, maxValue 200,
        // goal 150 and real 100 give ratios 0.75 and 0.5, so the bars reach three quarters and
        // half of that height in pixels.
        if (goalV < 1){
            heightGoalValue = goalV * ScreenUtil.dip2px(context, 150);
        }else
            heightGoalValue = ScreenUtil.dip2px(context, 150);
        AnimateUtil.animator(myHolder.mIvProportionTotalValue, 0, (int) heightGoalValue, true);
        double heightRealValue;  //完成的高度动画
        if (realV < 1){
            heightRealValue =  realV * ScreenUtil.dip2px(context, 150);
        }else
            heightRealValue =  ScreenUtil.dip2px(context, 150);
        myHolder.mTvUp.setText(""+ goalValue.get(position));
        myHolder.mTvUp2.setText(""+ realValue.get(position));
        myHolder.mTvBottom.setText(bottom.get(position));
        AnimateUtil.animator(myHolder.mIvProportionValue, 0, (int) heightRealValue, true);


        // position is captured at bind time, so the callback reports the index this holder was
        // last bound to.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickItem !=  null){
                    mClickItem.clickItemListenerBarAdapter(position, flag);
                }
            }
        });
    }

    private ClickItem mClickItem;

    public void setOnClickItemListener(ClickItem clickItem) {
        this.mClickItem = clickItem;
    }

    public interface ClickItem{
        void clickItemListenerBarAdapter(int position, int flag);
    }

    @Override
    public int getItemCount() {
        return goalValue == null ? 0 : goalValue.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvUp;
        private TextView mTvUp2;
        private ImageView mIvProportionTotalValue;
        private ImageView mIvProportionValue;
        private TextView mTvBottom;

        public MyHolder(View itemView) {
            super(itemView);
            mTvUp = (TextView) itemView.findViewById(R.id.tv_up);
            mTvUp2 = (TextView) itemView.findViewById(R.id.tv_up2);
            mIvProportionTotalValue = (ImageView) itemView.findViewById(R.id.iv_proportion_total_value);
            mIvProportionValue = (ImageView) itemView.findViewById(R.id.iv_proportion_value);
            mTvBottom = (TextView) itemView.findViewById(R.id.tv_bottom);
        }
    }
}
