/*
 * Draws a grouped bar chart with four bars per team, one each for chengjiao_sum, chengdan_sum,
 * qiatanzhong_sum and shidan_sum, and team_name below. setData stores the list and finds one
 * maxNum across all four fields of every row, so all bars on the chart share a single scale. Taps
 * on a row go to a ClickFourBar callback registered through setOnclickFourBarListener. A flag the
 * owner picks is registered with it and passed back, so one listener can tell several charts
 * apart.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.ProjectForBossBean;
import com.fentebex.customermanagement.utils.AnimateUtil;
import com.fentebex.customermanagement.utils.ScreenUtil;

import java.util.List;

/**
 * @description：老板--项目营销--工作单数统计分析
 */
public class ProjectForBossFourBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<ProjectForBossBean.DataBean.ListBean> list;
    private Activity activity;
    private int maxNum;

    public ProjectForBossFourBarAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * maxNum starts at 0 and is raised by any of the four sums that exceeds it: for rows with 5,
     * 8, 2, 0 and 3, 1, 7, 4 it ends at 8, and every bar is then scaled by 8. An empty list leaves
     * it at 0, and the list must not be null because its size is read.
     */
    public void setData(List<ProjectForBossBean.DataBean.ListBean> list) {
        this.list = list;
        this.maxNum = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).chengjiao_sum >maxNum){
                this.maxNum = list.get(i).chengjiao_sum;
            }
            if (list.get(i).chengdan_sum >maxNum){
                this.maxNum = list.get(i).chengdan_sum;
            }
            if (list.get(i).qiatanzhong_sum >maxNum){
                this.maxNum = list.get(i).qiatanzhong_sum;
            }
            if (list.get(i).shidan_sum >maxNum){
                this.maxNum = list.get(i).shidan_sum;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_four_barchart, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((MyHolder)holder).mTvBottom.setText(list.get(position).team_name);

        ProjectForBossBean.DataBean.ListBean listBean = list.get(position);
        // Each of the four bars gets the same steps: its count as text, then a height equal to its
        // share of maxNum times ScreenUtil.dip2px(activity, 150), left at 0 when maxNum is 0,
        // passed to AnimateUtil.animator with a start of 0.
        float  height0 = 0;
        ((MyHolder)holder).mTvChengjiao.setText(listBean.chengjiao_sum + "" );
        if (maxNum != 0) {
            // With maxNum 8 and chengjiao_sum 2 this bar gets a quarter of the full value; the int
            // cast below then drops any fraction.
            height0 = ((float) list.get(position).chengjiao_sum / (float) maxNum) * ScreenUtil.dip2px(activity, 150);
        }
        AnimateUtil.animator(((MyHolder)holder).mIvBarChengjiao,0,(int) height0 , true);


        float  height1 = 0;
        ((MyHolder)holder).mTvChengdan.setText(listBean.chengdan_sum + "" );
        if (maxNum != 0) {
            height1 = ((float) list.get(position).chengdan_sum / (float) maxNum) * ScreenUtil.dip2px(activity, 150);
        }
        AnimateUtil.animator(((MyHolder)holder).mIvBarChengdan,0,(int)height1,true);

        float  height2 = 0;
        ((MyHolder)holder).mTvQiatanzhong.setText(listBean.qiatanzhong_sum + "" );
        if (maxNum != 0) {
            height2 = ((float) list.get(position).qiatanzhong_sum / (float) maxNum) * ScreenUtil.dip2px(activity, 150);
        }
        AnimateUtil.animator(((MyHolder)holder).mIvBarQiatanzhong,0,(int) height2 ,true);

        float  height3 = 0;
        ((MyHolder)holder).mTvShidan.setText(listBean.shidan_sum + "" );
        if (maxNum != 0) {
            height3 = ((float) list.get(position).shidan_sum / (float) maxNum) * ScreenUtil.dip2px(activity, 150);
        }
        AnimateUtil.animator(((MyHolder)holder).mIvBarShidan,0,(int) height3,true);

        // The listener reads clickFourBar and flag when tapped rather than when bound, so
        // registering after binding still takes effect; with no callback registered a tap does
        // nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickFourBar != null){
                    clickFourBar.clickFourBarListener(flag,position);
                }
            }
        });
    }

    private ClickFourBar clickFourBar;
    private int flag;

    /**
     * Stores the flag that is passed back unchanged on every tap, along with the callback; calling
     * again replaces both.
     */
    public void setOnclickFourBarListener(int flag,ClickFourBar clickFourBar){
        this.flag = flag;
        this.clickFourBar = clickFourBar;
    }

    /**
     * Receives the registered flag and the position this row was bound at.
     */
    public interface ClickFourBar{
        void clickFourBarListener(int flag,int position);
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


        public MyHolder(View inflate) {
            super(inflate);

            mIvBarChengjiao = (ImageView) inflate.findViewById(R.id.iv_bar_chengjiao);
            mTvChengjiao = (TextView) inflate.findViewById(R.id.tv_chengjiao);
            mIvBarChengdan = (ImageView) inflate.findViewById(R.id.iv_bar_chengdan);
            mTvChengdan = (TextView) inflate.findViewById(R.id.tv_chengdan);
            mIvBarQiatanzhong = (ImageView) inflate.findViewById(R.id.iv_bar_qiatanzhong);
            mTvQiatanzhong = (TextView) inflate.findViewById(R.id.tv_qiatanzhong);
            mIvBarShidan = (ImageView) inflate.findViewById(R.id.iv_bar_shidan);
            mTvShidan = (TextView) inflate.findViewById(R.id.tv_shidan);
            mTvBottom = (TextView) inflate.findViewById(R.id.tv_bottom);
        }
    }

}
