/*
 * Draws four horizontal bars for each team, showing chengjiao_sum, chengdan_sum, qiatanzhong_sum
 * and shidan_sum, each with a count label, plus the team name. The scale is the largest per-team
 * total of the four counts rather than the largest single count. The full length barHigh is
 * derived from the screen width once, in the constructor. setData recomputes maxNum.
 * onBindViewHolder hides the labels of all-zero teams, scales and animates each bar, and wires a
 * tap that reports position and flag to the ClickForBar listener.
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

public class ReportForDepartBarHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Activity activity;
    private List<FourBarBean> list;
    /**
     * Largest per-team sum of the four counts, recomputed on each non-null setData.
     */
    private int maxNum;
    /**
     * Pixel length given to a bar whose value equals maxNum: the screen width minus
     * ScreenUtil.dip2px(activity, 50), minus a further 38.
     */
    private int barHigh;
    public ReportForDepartBarHorizontalAdapter(Activity activity) {
        this.activity = activity;
        barHigh= ScreenUtil.getScreenWidth(activity)-ScreenUtil.dip2px(activity,50)-38;
    }

    public void setData(List<FourBarBean> list){
        this.list=list;
        if (list!=null){
            // Reset on each non-null list, so an earlier list with a larger total cannot shrink
            // the new bars. A null list keeps the old value.
            maxNum=0;
            for (int i = 0; i < list.size(); i++) {
                FourBarBean fourBarBean = list.get(i);
                // Scaling by the largest team total means one team's four bar lengths add up to at
                // most barHigh. A team with 2 + 3 + 1 + 4 = 10, at barHigh 600, gets lengths 120,
                // 180, 60 and 240, which fill exactly 600.
                int sum=fourBarBean.chengjiao_sum+fourBarBean.chengdan_sum+fourBarBean.qiatanzhong_sum+fourBarBean.shidan_sum;//各部门 4个
                if (maxNum<sum){
                    maxNum=sum;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_four_barchart_horizontal, parent, false);
        MyHolder myHolder = new MyHolder(inflate);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder= (MyHolder) holder;
        // A team whose four counts are all 0 shows no labels. The else branch shows them again
        // because a recycled holder may still have them hidden.
        if (list.get(position).chengdan_sum==0&&list.get(position).chengjiao_sum==0&&list.get(position).qiatanzhong_sum==0&&list.get(position).shidan_sum==0){
            myHolder.mTvChengdan.setVisibility(View.GONE);
            myHolder.mTvChengjiao.setVisibility(View.GONE);
            myHolder.mTvQiatanzhong.setVisibility(View.GONE);
            myHolder.mTvShidan.setVisibility(View.GONE);
        }else {

            myHolder.mTvChengdan.setVisibility(View.VISIBLE);
            myHolder.mTvChengjiao.setVisibility(View.VISIBLE);
            myHolder.mTvQiatanzhong.setVisibility(View.VISIBLE);
            myHolder.mTvShidan.setVisibility(View.VISIBLE);
        }
        FourBarBean fourBarBean = list.get(position);
        myHolder.mTvBottom.setText(fourBarBean.team_name);
        myHolder.mTvChengjiao.setText(fourBarBean.chengjiao_sum+"");
        // Same proportional length as set up in setData. maxNum stays 0 only when every team sums
        // to 0, and then every bar stays at 0.
        float h=0;
        if (maxNum!=0) {
            h = (((float) list.get(position).chengjiao_sum) / maxNum) * barHigh;
        }
        // The last argument is false here, where the vertical adapter passes true. The start value
        // and the cast target length follow the same pattern.
        AnimateUtil.animator( myHolder.mIvBarChengjiao,0,(int)h,false);
        myHolder.mTvChengdan.setText(fourBarBean.chengdan_sum+"");
        float h2=0;
        if (maxNum!=0) {
            h2=(((float) list.get(position).chengdan_sum) / maxNum)*barHigh;
        }
        AnimateUtil.animator( myHolder.mIvBarChengdan,0,(int)h2,false);

        myHolder.mTvQiatanzhong.setText(fourBarBean.qiatanzhong_sum+"");
        float h3=0;
        if (maxNum!=0) {
            h3=(((float) list.get(position).qiatanzhong_sum) / maxNum)*barHigh;
        }
        AnimateUtil.animator( myHolder.mIvBarQiatanzhong,0,(int)h3,false);

        myHolder.mTvShidan.setText(fourBarBean.shidan_sum+"");
        float h4=0;
        if (maxNum!=0) {
            h4=(((float) list.get(position).shidan_sum) / maxNum)*barHigh;
        }
        AnimateUtil.animator( myHolder.mIvBarShidan,0,(int)h4,false);
        // Replaces any listener from a recycled holder on each bind and reports the bind-time
        // position with the stored flag.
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
     * Holds the views of item_four_barchart_horizontal under the same ids the vertical layout
     * uses.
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
     * Set together with flag in setOnClickForBarListener. While it is null, taps do nothing.
     */
    private ClickForBar clickForBar;
    private int flag;
    /**
     * Separate from the vertical adapter's nested interface of the same name, so a listener for
     * both charts has to implement each one.
     */
    public interface ClickForBar{
        void clickForBarListener(int position, int flag);
    }

    public void setOnClickForBarListener(ClickForBar clickForBar,int flag){
        this.clickForBar=clickForBar;
        this.flag=flag;
    }
}
