/*
 * Shows a per-team table of project counts and money totals, split across the same four stage
 * fields the bar charts use. When the constructor's toAchieve is true, a tap on another team's row
 * opens OneStageNavigationActivity for that team. setData stores the list and a type value.
 * onBindViewHolder fills eleven text fields from one FourBarBean and sets or clears the row's
 * click handler on every bind, so a recycled row keeps no listener from the row it showed before.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.FourBarBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import java.util.List;

public class ReportForDepartProjectAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<FourBarBean> list;
    private int mType;
    /**
     * When false, no row gets a tap listener, whatever its team.
     */
    private boolean toAchieve;
    /**
     * Team whose own row never gets a tap listener.
     */
    private int teamId;
    public ReportForDepartProjectAdapter(Activity activity,int teamId,boolean toAchieve) {
        this.activity = activity;
        this.teamId=teamId;
        this.toAchieve=toAchieve;
    }

    /**
     * Only stores references, and type goes into mType. Refreshing the view is left to the caller.
     */
    public void setData(List<FourBarBean> list,int type){
        this.list=list;
        this.mType=type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_for_boss_project, parent, false);
        MyHolder myHolder = new MyHolder(inflate);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder= (MyHolder) holder;
        FourBarBean fourBarBean = list.get(position);
        myHolder.mTvCompanyName.setText(fourBarBean.team_name);
        myHolder.mTvProjectNum.setText(fourBarBean.project_sum+"");

        // Each money value is shown after a ￥ sign exactly as the field converts to a string, with
        // no rounding or digit grouping.
        myHolder.mTvProjectMoney.setText("￥"+fourBarBean.money_sum);
        myHolder.mTvDeal.setText(fourBarBean.chengjiao_sum+"");
        myHolder.mTvDealMoney.setText("￥"+fourBarBean.money_chengjiao);
        myHolder.mTvChengdan.setText(fourBarBean.chengdan_sum+"");
        myHolder.mTvChengdanMoney.setText("￥"+fourBarBean.money_chengdan);

        myHolder.mTvQiatan.setText(fourBarBean.qiatanzhong_sum+"");
        myHolder.mTvQiatanMoney.setText("￥"+fourBarBean.money_qiatanzhong);

        myHolder.mTvShidan.setText(fourBarBean.shidan_sum+"");
        myHolder.mTvShidanMoney.setText("￥"+fourBarBean.money_shidan);
        final int team_id=fourBarBean.team_id;
        // Both conditions must hold: toAchieve is set and the row's team is not teamId. The
        // braceless if governs only the setOnClickListener statement, and the else below pairs
        // with it.
        if (toAchieve&&team_id!=teamId)
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts OneStageNavigationActivity with type 119, the tapped team's id and isTeam
                // true, using the team_id captured when the row was bound.
                Intent intent=new Intent(activity, OneStageNavigationActivity.class);
                intent.putExtra("type", 119);
                intent.putExtra("teamId",team_id);
                intent.putExtra("isTeam",true);
                activity.startActivity(intent);
            }
        });
        else {
            // Removes any listener a recycled holder may still carry and marks the row not
            // clickable.
            myHolder.itemView.setOnClickListener(null);
            myHolder.itemView.setClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    /**
     * Holds the eleven text views of item_report_for_boss_project: the name, the project count and
     * money, and a count and money pair for each of the four stages.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        private TextView mTvCompanyName;
        private TextView mTvProjectNum;
        private TextView mTvProjectMoney;
        private TextView mTvDeal;
        private TextView mTvDealMoney;
        private TextView mTvChengdan;
        private TextView mTvChengdanMoney;
        private TextView mTvQiatan;
        private TextView mTvQiatanMoney;
        private TextView mTvShidan;
        private TextView mTvShidanMoney;

        public MyHolder(View itemView) {
            super(itemView);
            mTvCompanyName = (TextView) itemView.findViewById(R.id.tv_company_name);
            mTvProjectNum = (TextView) itemView.findViewById(R.id.tv_project_num);
            mTvProjectMoney = (TextView) itemView.findViewById(R.id.tv_project_money);
            mTvDeal = (TextView) itemView.findViewById(R.id.tv_deal);
            mTvDealMoney= (TextView) itemView.findViewById(R.id.tv_deal_money);
            mTvChengdan = (TextView) itemView.findViewById(R.id.tv_chengdan);
            mTvChengdanMoney= (TextView) itemView.findViewById(R.id.tv_chengdan_money);

            mTvQiatan = (TextView) itemView.findViewById(R.id.tv_qiatan);
            mTvQiatanMoney= (TextView) itemView.findViewById(R.id.tv_qiatan_money);

            mTvShidan = (TextView) itemView.findViewById(R.id.tv_shidan);
            mTvShidanMoney= (TextView) itemView.findViewById(R.id.tv_shidan_money);

        }
    }
}
