/*
 * Shows a ranked list of either employees or teams with their summed merit, choosing which list by
 * the flag fixed at construction. The caller passes both lists through setData and must refresh
 * the adapter itself, since setData sends no notification. getItemCount and onBindViewHolder read
 * the same list for a given flag, so the row count and the bound rows stay in step. Only team rows
 * are clickable, and they report their position to the listener set with
 * setOnClickReportForDepartRankAdapter.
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
import com.fentebex.customermanagement.model.ReportForDepartBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import java.util.List;

public class ReportForDepartRankAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<ReportForDepartBean.DataBean.RankBean.EmployeeRankBean> employee_rank;
    private List<ReportForDepartBean.DataBean.RankBean.TeamRankBean> team_rank;
    /**
     * The value 1 selects employee_rank; any other value selects team_rank, for both counting and
     * binding.
     */
    private int flag;
    public ReportForDepartRankAdapter(Activity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    /**
     * Either list may be null; the count is then 0 for the mode that reads it.
     */
    public void setData(List<ReportForDepartBean.DataBean.RankBean.EmployeeRankBean> employee_rank, List<ReportForDepartBean.DataBean.RankBean.TeamRankBean> team_rank) {
        this.employee_rank = employee_rank;
        this.team_rank = team_rank;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_for_depart_emp_rank, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold, final int position) {
        MyHolder holder = (MyHolder) hold;
        final Intent intent = new Intent(activity, OneStageNavigationActivity.class);
        intent.putExtra("isTeam",true);
        if (flag==1){
            holder.mTvMoney.setText("￥"+employee_rank.get(position).sum_merit);
            holder.mTvName.setText(employee_rank.get(position).employee_name);
        }else {
            holder.mTvMoney.setText("￥"+team_rank.get(position).sum_merit);
            holder.mTvName.setText(team_rank.get(position).team_name);
            // The listener captures the bound position and passes it unchanged to the callback;
            // with no callback registered, a click does nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickItem!=null){
                        clickItem.onclickReportForDepartRankAdapter(position);
                    }
                }
            });
        }
        // The rank is 1-based and follows the order of the list as given: position 0 shows "1",
        // position 4 shows "5".
        holder.mTvRank.setText(""+(position+1));
    }

    @Override
    public int getItemCount() {
        // A null list for the active mode yields an empty list instead of an exception.
        if (flag==1){
            return employee_rank!=null?employee_rank.size():0;
        }else {
            return team_rank!=null?team_rank.size():0;
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvRank;
        private TextView mTvName;
        private TextView mTvMoney;

        public MyHolder(View itemView) {
            super(itemView);
            mTvRank = (TextView) itemView.findViewById(R.id.tv_rank);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvMoney = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }

    /**
     * Optional; it stays null until set, and team clicks check for null before calling it.
     */
    private ClickItemReportForDepartRankAdapter clickItem;
    public void setOnClickReportForDepartRankAdapter(ClickItemReportForDepartRankAdapter clickItem){
        this.clickItem = clickItem;
    }
    public interface ClickItemReportForDepartRankAdapter{
        public void onclickReportForDepartRankAdapter(int position);
    }
}
