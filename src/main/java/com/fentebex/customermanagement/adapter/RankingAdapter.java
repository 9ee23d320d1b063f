/*
 * Shows a ranking of either employees or teams, chosen once by the flag given to the constructor.
 * A flag of 1 reads the employee list, 2 reads the team list, and any other value shows no rows.
 * Both lists are set from outside, and neither setter refreshes the view, so the caller calls
 * notifyDataSetChanged after setting. The rank column is the row position plus one, so entries are
 * ranked in the order they arrive.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.RankingList;

import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public RankingAdapter(Activity activity, int flag) {
        mActivity = activity;
        mFlag = flag;
    }
    /**
     * Fixed for the adapter's life; getItemCount and onBindViewHolder branch on it in the same
     * way.
     */
    private int mFlag = 0;
    Activity mActivity;
    private List<RankingList.DataBean.EmployeeRankBean> employee_rank;


    /**
     * Only read when the flag is 1.
     */
    public void setEmployeeRank(List<RankingList.DataBean.EmployeeRankBean> employee_rank) {
        this.employee_rank = employee_rank;
    }

    /**
     * Only read when the flag is 2.
     */
    public void setTeamRank(List<RankingList.DataBean.TeamRankBean> team_rank) {
        this.team_rank = team_rank;
    }

    private List<RankingList.DataBean.TeamRankBean> team_rank;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        if (mFlag == 1) {
            if (employee_rank == null) return;
            myHolder.mTvAchieve.setText(employee_rank.get(position).sum_merit+"");
            myHolder.mTvName.setText(employee_rank.get(position).employee_name);
            // Position 0 shows rank 1, position 9 shows rank 10.
            myHolder.mTvRanking.setText((position + 1) + "");
        } else if (mFlag == 2) {
            if (team_rank == null) return;
            myHolder.mTvAchieve.setText(team_rank.get(position).sum_merit+"");
            myHolder.mTvName.setText(team_rank.get(position).team_name);
            myHolder.mTvRanking.setText((position + 1) + "");
        }
    }

    @Override
    public int getItemCount() {

        if (mFlag == 1) {
            return employee_rank == null ? 0 : employee_rank.size();
        } else if (mFlag == 2) {
            return team_rank == null ? 0 : team_rank.size();
        }else
            return 0;

    }


    class MyHolder extends RecyclerView.ViewHolder {

        private TextView mTvAchieve;
        private TextView mTvName;
        private TextView mTvRanking;

        public MyHolder(View view) {
            super(view);
            mTvRanking = (TextView) view.findViewById(R.id.tv_ranking);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvAchieve = (TextView) view.findViewById(R.id.tv_achieve);
        }
    }

}
