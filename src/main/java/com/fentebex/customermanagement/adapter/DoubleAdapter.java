/*
 * Draws a two-bar chart in a RecyclerView, one row per DoubleBean, with each row showing two bar
 * values and a label. setData supplies the rows and the value that fills a bar's full height.
 * onBindViewHolder scales both values against that maximum and animates each bar up from zero. A
 * click on a row reports its position, together with the flag given in setOnClickBarListener, to
 * the registered ClickBar.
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
import com.fentebex.customermanagement.model.DoubleBean;
import com.fentebex.customermanagement.utils.AnimateUtil;
import com.fentebex.customermanagement.utils.ScreenUtil;

import java.util.List;

/**
 * 柱状图
 */

public class DoubleAdapter extends RecyclerView.Adapter {
    /**
     * Rows to draw. While it is null, getItemCount returns 0.
     */
    private List<DoubleBean> mData;
    /**
     * Value that maps to a full 150dp bar. Zero leaves every bar at height 0.
     */
    private float maxAmplitude;
    private Activity activity;


    public DoubleAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only stores the list and the scale and does not notify the RecyclerView, so the caller must
     * trigger the refresh after calling it.
     */
    public void setData(List<DoubleBean> data, float maxAmplitude) {
        mData = data;
        this.maxAmplitude = maxAmplitude;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_two_barchart, parent, false);
        MyHolder inflate = new MyHolder(view);
        return inflate;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder = (MyHolder) holder;
        final DoubleBean bean = mData.get(position);
        String title = bean.strBottom;
        float mFirstnum = bean.firstBar;
        float mSecnum = bean.secBar;
        myHolder.mTvBottom.setText(title);
        // The float values are shown as Java float strings, so 12 is shown as "12.0".
        myHolder.mTvYixie.setText(mFirstnum + "");
        myHolder.mTvWeixie.setText(mSecnum + "");

        int mHigthFirst = 0;
        int mHigthSec = 0;

        // Guards the division. Example: firstBar 30 with maxAmplitude 60 gives half of 150dp in
        // pixels, truncated to an int. With maxAmplitude 0 both heights stay 0.
        if (maxAmplitude != 0) {
            float fh = mFirstnum / maxAmplitude * ScreenUtil.dip2px(activity, 150); //先计算补偿为dp之后的高度
            mHigthFirst = (int) fh;
            float sh = mSecnum / maxAmplitude * ScreenUtil.dip2px(activity, 150);
            mHigthSec = (int) sh;
        }
        //动画绘制

        int tempHigth = mHigthFirst;
        int secHigth = mHigthSec;
        // Both bars animate from 0 to their heights on every bind, so a recycled row replays the
        // animation.
        AnimateUtil.animator(myHolder.mIvBarYixie, 0, tempHigth, true);
        AnimateUtil.animator(myHolder.mIvBarWeixie, 0, secHigth, true);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the bound position and the stored flag. If no listener is registered,
                // clicks do nothing.
                if (barClickBar != null) {
                    barClickBar.clickBarListener(position, flag);
                }
            }
        });

    }

    /**
     * Tag chosen by the caller and returned with every click, so one listener can tell several
     * charts apart.
     */
    private int flag;

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnClickBarListener(int flag, ClickBar barClickBar) {
        this.flag = flag;
        this.barClickBar = barClickBar;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView mIvBarYixie;
        private TextView mTvYixie;
        private ImageView mIvBarWeixie;
        private TextView mTvWeixie;
        private TextView mTvBottom;

        public MyHolder(View itemView) {
            super(itemView);
            mIvBarYixie = (ImageView) itemView.findViewById(R.id.iv_bar_yixie);
            mTvYixie = (TextView) itemView.findViewById(R.id.tv_yixie);
            mIvBarWeixie = (ImageView) itemView.findViewById(R.id.iv_bar_weixie);
            mTvWeixie = (TextView) itemView.findViewById(R.id.tv_weixie);
            mTvBottom = (TextView) itemView.findViewById(R.id.tv_bottom);

        }
    }

    private ClickBar barClickBar;

    /**
     * Callback that receives the clicked row index and the adapter's flag.
     */
    public interface ClickBar {
        void clickBarListener(int item, int flag);
    }
}
