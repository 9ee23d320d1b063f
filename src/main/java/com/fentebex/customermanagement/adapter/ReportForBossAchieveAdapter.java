/*
 * Lists each team's achievement against its target with a completion percentage. Tapping a row
 * opens that team's screen in OneStageNavigationActivity. setData only stores the list reference,
 * so the caller refreshes the view afterwards; a null list shows no rows.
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

import java.math.BigDecimal;
import java.util.List;

public class ReportForBossAchieveAdapter extends RecyclerView.Adapter {

    List<ReportForBossBean.DataBean.GroupListBean> group_list;
    private Activity activity;

    public ReportForBossAchieveAdapter(Activity context) {
        activity = context;
    }

    public void setData(List<ReportForBossBean.DataBean.GroupListBean> group_list) {
        this.group_list = group_list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_report_achieve, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        ReportForBossBean.DataBean.GroupListBean listBean = group_list.get(position);
        myHolder.mTvCompanyName.setText(listBean.team_name);
        myHolder.mTvAchieve.setText(listBean.sum_merit+"");
        myHolder.mTvGoal.setText(listBean.sum_target+"");
        // Copied into an effectively final local so the click listener below can capture it.
        int team_id = listBean.team_id;
        double pre = 0;
        // A zero or negative target leaves the percentage at 0. The 100.0 makes this double
        // division, so a zero target would give infinity, and new BigDecimal throws on infinite
        // values.
        if (listBean.sum_target > 0)
            pre = listBean.sum_merit * 100.0 / listBean.sum_target;
        BigDecimal b = new BigDecimal(pre);
        // Rounds half up to two places. For example, 1 of 3 gives 33.333... and shows as 33.33%,
        // while 1 of 2 shows as 50.0%, because the double prints with a single trailing zero.
        double f = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        myHolder.mTvFinishPer.setText(f + "%");
        // A new listener is set on each bind, so a recycled row opens the team it now shows.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity,OneStageNavigationActivity.class);
                // Sends the same extras as the other report adapters: type 119, the team id and
                // isTeam true.
                intent.putExtra("type",119);
                intent.putExtra("teamId",team_id);
                intent.putExtra("isTeam",true);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return group_list == null ? 0 : group_list.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvCompanyName;
        private TextView mTvGoal;
        private TextView mTvAchieve;
        private TextView mTvFinishPer;

        public MyHolder(View view) {
            super(view);
            mTvCompanyName = (TextView) view.findViewById(R.id.tv_company_name);
            mTvGoal = (TextView) view.findViewById(R.id.tv_goal);
            mTvAchieve = (TextView) view.findViewById(R.id.tv_achieve);
            mTvFinishPer = (TextView) view.findViewById(R.id.tv_finish_per);
        }
    }

}
