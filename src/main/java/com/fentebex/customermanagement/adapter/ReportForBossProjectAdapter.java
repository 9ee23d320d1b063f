/*
 * Lists, per team, the project count and amount, plus the count and amount for each of the
 * chengjiao, chengdan, qiatanzhong and shidan stages. Tapping a row opens the team's screen in
 * OneStageNavigationActivity. It uses the same row bean type as ReportForBossFourBarAdapter, so
 * one data set can feed both the table and the bar chart. setData stores the reference without
 * refreshing; a null list shows no rows.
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
import com.fentebex.customermanagement.model.ReportForBossBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import java.util.List;

public class ReportForBossProjectAdapter extends RecyclerView.Adapter {
    private List<ReportForBossBean.DataBean.GroupProjectBean.ListBean> list;
    private Activity activity;

    public ReportForBossProjectAdapter(Activity context) {
        activity = context;
    }

    public void setData(List<ReportForBossBean.DataBean.GroupProjectBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_for_boss_project, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        ReportForBossBean.DataBean.GroupProjectBean.ListBean listBean = list.get(position);
        myHolder.mTvCompanyName.setText(listBean.team_name);
        myHolder.mTvProjectNum.setText(listBean.project_sum+"");
        // Amounts are shown as the ￥ sign followed by the value as Java string concatenation
        // renders it, with no number formatting; a value of 1200.5 shows as ￥1200.5.
        myHolder.mTvProjectMoney.setText("￥"+listBean.money_sum);
        // Each stage shows its count, followed by its amount from the matching money_ field.
        myHolder.mTvDeal.setText(listBean.chengjiao_sum+"");
        myHolder.mTvDealMoney.setText("￥" + listBean.money_chengjiao);
        myHolder.mTvChengdan.setText(listBean.chengdan_sum+"");
        myHolder.mTvChengdanMoney.setText("￥" + listBean.money_chengdan);
        myHolder.mTvQiatan.setText(listBean.qiatanzhong_sum+"");
        myHolder.mTvQiatanMoney.setText("￥" + listBean.money_qiatanzhong);
        myHolder.mTvShidan.setText(listBean.shidan_sum+"");
        myHolder.mTvShidanMoney.setText("￥" + listBean.money_shidan);
        // Captured by the listener below. Each bind sets a new listener, so a recycled row opens
        // the team it currently shows.
        int team_id = listBean.team_id;
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity,OneStageNavigationActivity.class);
                // type 119, the team id and isTeam true match the extras sent by the achievement
                // and customer report adapters.
                intent.putExtra("type",119);
                intent.putExtra("teamId",team_id);
                intent.putExtra("isTeam",true);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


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

        public MyHolder(View view) {
            super(view);
            mTvCompanyName = (TextView) view.findViewById(R.id.tv_company_name);
            mTvProjectNum = (TextView) view.findViewById(R.id.tv_project_num);
            mTvProjectMoney = (TextView) view.findViewById(R.id.tv_project_money);
            mTvDeal = (TextView) view.findViewById(R.id.tv_deal);
            mTvDealMoney = (TextView) view.findViewById(R.id.tv_deal_money);
            mTvChengdan = (TextView) view.findViewById(R.id.tv_chengdan);
            mTvChengdanMoney = (TextView) view.findViewById(R.id.tv_chengdan_money);
            mTvQiatan = (TextView) view.findViewById(R.id.tv_qiatan);
            mTvQiatanMoney = (TextView) view.findViewById(R.id.tv_qiatan_money);
            mTvShidan = (TextView) view.findViewById(R.id.tv_shidan);
            mTvShidanMoney = (TextView) view.findViewById(R.id.tv_shidan_money);
        }
    }
}
