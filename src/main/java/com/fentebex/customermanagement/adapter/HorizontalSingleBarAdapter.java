/*
 * Draws a row of bars, one per value, in a RecyclerView: setData supplies the values, their
 * captions and the value that counts as a full bar. Each bind turns a value into a bar length as a
 * fraction of two thirds of the screen width. It then fills in the value text and caption and
 * hands the length to AnimateUtil. A listener set through setOnClickBarListener receives the
 * tapped position together with the flag given at registration.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.utils.AnimateUtil;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.ScreenUtil;

import java.util.List;

public class HorizontalSingleBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<Double> realValue;
    private double maxValue;
    private List<String> bottom;
    private ClickBar clickBar;
    /**
     * Caller-chosen tag, passed back unchanged to ClickBar with every click.
     */
    private int flag;
    /**
     * When true, the value label shows the value cut down to an int instead of going through
     * MyUtils.getBigNum.
     */
    private boolean toInt;

    public HorizontalSingleBarAdapter(Context context) {
        this.context = context;
    }
    public HorizontalSingleBarAdapter(Context context,boolean toInt) {
        this.context = context;
        this.toInt = toInt;
    }

    /**
     * Only stores the three references and triggers no refresh. realValue and bottom are read with
     * the same index, so bottom needs at least as many entries as realValue.
     */
    public void setData(List<Double> realValue, List<String> bottom, double maxValue) {
        this.realValue = realValue;
        this.maxValue = maxValue;
        this.bottom = bottom;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_employee_barchart, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder = (MyHolder) holder;
        myHolder.mIvProportionValue.setBackgroundColor(Color.parseColor("#FF7723"));
        //1.设置高度
        double partValue = realValue.get(position);
        // Stays 0 when either maxValue or the value is 0, which gives a zero-length bar and avoids
        // dividing by zero.
        double partProportion = 0;
        if (maxValue != 0 && partValue != 0)
            partProportion = partValue / maxValue; //比例
        double height;
        // Example with a 1080 px wide screen: a value of 50 with a max of 200 gives 0.25, and 1080
        // * 0.25 * 2 / 3 = 180. Any ratio of 1 or more is capped at 1080 * 2 / 3 = 720.
        if (partProportion < 1)
            height = ScreenUtil.getScreenWidth(context) * partProportion *2/ 3;
        else
            height = ScreenUtil.getScreenWidth(context) * 2 / 3;//满格
        if (toInt){
            // The cast truncates toward zero, so 12.9 is shown as 12.
            int value = (int) (double) realValue.get(position);
            myHolder.mTvUp2.setText(value + "");
        }else {
            myHolder.mTvUp2.setText(MyUtils.getBigNum(realValue.get(position)) + "");
        }

        myHolder.mTvBottom.setText(bottom.get(position));
        AnimateUtil.animator(myHolder.mIvProportionValue,0, (int) height, false);
        // position is the one captured at bind time and is sent together with flag; nothing is
        // sent while no listener is set.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickBar != null)
                    clickBar.clickBarListener(position, flag);
            }
        });

    }

    /**
     * 图表的点击监听
     */
    public interface ClickBar {
        void clickBarListener(int position, int flag);
    }
    /**
     * 设置bar的监听
     */
    public void setOnClickBarListener(ClickBar clickBar, int flag) {
        this.clickBar = clickBar;
        this.flag = flag;
    }

    @Override
    public int getItemCount() {
        return realValue == null ? 0 : realValue.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{

        private TextView mTvUp2;
        private ImageView mIvProportionValue;
        private TextView mTvBottom;

        public MyHolder(View itemView) {
            super(itemView);
            mTvUp2 = (TextView) itemView.findViewById(R.id.tv_up2);
            mIvProportionValue = (ImageView) itemView.findViewById(R.id.iv_proportion_value);
            mTvBottom = (TextView) itemView.findViewById(R.id.tv_bottom);
        }
    }
}
