/*
 * Draws a vertical four-bar chart for each team, showing chengjiao_sum, chengdan_sum,
 * qiatanzhong_sum and shidan_sum, with every bar scaled against one shared maximum. setData stores
 * the list and raises maxNum to the largest of the four counts found in any entry.
 * onBindViewHolder writes each count as text and animates each bar from 0 to its share of the
 * height returned by ScreenUtil.dip2px(activity, 150). Taps report the bound position together
 * with the flag passed to setOnClickForBarListener.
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
import com.fentebex.customermanagement.model.FourBarBean;
import com.fentebex.customermanagement.utils.AnimateUtil;
import com.fentebex.customermanagement.utils.ScreenUtil;

import java.util.List;

public class ReportForDepartBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Activity activity;
    private List<FourBarBean> list;
    /**
     * Largest single count seen by setData across all four fields. While it is 0, every bar gets
     * height 0.
     */
    private int maxNum;
    public ReportForDepartBarAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null list leaves maxNum as it was, and getItemCount then returns 0.
     */
    public void setData(List<FourBarBean> list){
        this.list=list;
        if (list!=null){
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).chengjiao_sum>maxNum){
                    maxNum=list.get(i).chengjiao_sum;
                }
                if (list.get(i).chengdan_sum>maxNum){
                    maxNum=list.get(i).chengdan_sum;
                }
                if (list.get(i).qiatanzhong_sum>maxNum){
                    maxNum=list.get(i).qiatanzhong_sum;
                }
                if (list.get(i).shidan_sum>maxNum){
                    maxNum=list.get(i).shidan_sum;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_four_barchart, parent, false);
        MyHolder myHolder = new MyHolder(inflate);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder= (MyHolder) holder;
        FourBarBean fourBarBean = list.get(position);
        myHolder.mTvBottom.setText(fourBarBean.team_name);
        myHolder.mTvChengjiao.setText(fourBarBean.chengjiao_sum+"");
        // Bar height is count / maxNum times the full height. With maxNum 20 and chengjiao_sum 5,
        // the bar is a quarter of that height. The maxNum check keeps the division from running
        // when no count is above 0.
        float h=0;
        if (maxNum!=0) {
            h = (((float) list.get(position).chengjiao_sum) / maxNum) * ScreenUtil.dip2px(activity, 150);
        }
        // The int cast drops the fractional pixels before the height is animated from 0.
        AnimateUtil.animator( myHolder.mIvBarChengjiao,0,(int)h,true);
        myHolder.mTvChengdan.setText(fourBarBean.chengdan_sum+"");
        float h2=0;
        if (maxNum!=0) {
            h2 = (((float) list.get(position).chengdan_sum) / maxNum) * ScreenUtil.dip2px(activity, 150);
        }
        AnimateUtil.animator( myHolder.mIvBarChengdan,0,(int)h2,true);

        // Same scaling as the two bars above, applied to qiatanzhong_sum and then to shidan_sum.
        myHolder.mTvQiatanzhong.setText(fourBarBean.qiatanzhong_sum+"");
        float h3=0;
        if (maxNum!=0) {
            h3 = (((float) list.get(position).qiatanzhong_sum) / maxNum) * ScreenUtil.dip2px(activity, 150);
        }
        AnimateUtil.animator( myHolder.mIvBarQiatanzhong,0,(int)h3,true);

        myHolder.mTvShidan.setText(fourBarBean.shidan_sum+"");
        float h4=0;
        if (maxNum!=0) {
            h4 = (((float) list.get(position).shidan_sum) / maxNum) * ScreenUtil.dip2px(activity, 150);
        }
        AnimateUtil.animator( myHolder.mIvBarShidan,0,(int)h4,true);
        // A new listener is attached on every bind and replaces the one from any earlier row that
        // used this holder. The position it reports is the value captured at bind time.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickForBar!=null){
                    clickForBar.clickForBarListener(position,flag);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    /**
     * Holds the four bar images, their four count labels and the team-name label of
     * item_four_barchart.
     */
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

        public MyHolder(View itemView) {
            super(itemView);
            mIvBarChengjiao = (ImageView) itemView.findViewById(R.id.iv_bar_chengjiao);
            mTvChengjiao = (TextView) itemView.findViewById(R.id.tv_chengjiao);
            mIvBarChengdan = (ImageView) itemView.findViewById(R.id.iv_bar_chengdan);
            mTvChengdan = (TextView) itemView.findViewById(R.id.tv_chengdan);
            mIvBarQiatanzhong = (ImageView) itemView.findViewById(R.id.iv_bar_qiatanzhong);
            mTvQiatanzhong = (TextView) itemView.findViewById(R.id.tv_qiatanzhong);
            mIvBarShidan = (ImageView) itemView.findViewById(R.id.iv_bar_shidan);
            mTvShidan = (TextView) itemView.findViewById(R.id.tv_shidan);
            mTvBottom = (TextView) itemView.findViewById(R.id.tv_bottom);

        }
    }

    /**
     * Stays null until setOnClickForBarListener is called. Until then, taps are ignored.
     */
    private ClickForBar clickForBar;
    public interface ClickForBar{
        void clickForBarListener(int position,int flag);
    }
    /**
     * Caller-chosen value, stored together with the listener and passed back unchanged with every
     * tap.
     */
    private int flag;
    public void setOnClickForBarListener(ClickForBar clickForBar,int flag){
        this.clickForBar=clickForBar;
        this.flag=flag;
    }
}
