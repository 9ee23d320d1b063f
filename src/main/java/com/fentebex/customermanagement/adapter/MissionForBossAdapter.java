/*
 * Lists teams for the boss view, one row per MissionForBossBean ListBean, showing the team name
 * and total count, and opens OneStageNavigationActivity for the tapped team. setData stores the
 * list, getItemCount reads its size, and onBindViewHolder reads the entry at the bound position
 * into a MyHolder built over item_team_mission_group.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.MissionForBossBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import java.util.List;

public class MissionForBossAdapter extends RecyclerView.Adapter {

    private Activity activity;

    public MissionForBossAdapter(Activity activity) {
        this.activity = activity;
    }

    private List<MissionForBossBean.DataBean.ListBean> list;

    /**
     * This only stores the reference; the rows on screen change once the adapter is notified.
     */
    public void setData(List<MissionForBossBean.DataBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_team_mission_group, viewGroup, false);
        return new MissionForBossAdapter.MyHolder(v);
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private ImageView mIvLeft;
        private TextView mTvGroupName;
        private ImageView mTvRight;
        private TextView mTvGroupCount;

        public MyHolder(View itemView) {
            super(itemView);
            mIvLeft = itemView.findViewById(R.id.iv_left);
            // The group layout's left icon is hidden in every row.
            mIvLeft.setVisibility(View.GONE);
            mTvGroupName = itemView.findViewById(R.id.tv_group_name);
            mTvRight = itemView.findViewById(R.id.tv_right);
            mTvGroupCount = itemView.findViewById(R.id.tv_group_count);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MissionForBossAdapter.MyHolder myHolder = (MissionForBossAdapter.MyHolder) holder;

        // Appending "" turns the numeric sum into text for the TextView.
        myHolder.mTvGroupCount.setText(list.get(position).listcount.sum + "");
        myHolder.mTvGroupName.setText(list.get(position).team_name);

        // When tapped, the listener calls list.get(position), so it reads whatever list is set at
        // that moment, at the position captured when the row was bound.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, OneStageNavigationActivity.class);
                // The started activity receives type 13, the team's name and id, and isBossFrom
                // set to true.
                intent.putExtra("type", 13);
                intent.putExtra("teamName", list.get(position).team_name);
                intent.putExtra("teamId", list.get(position).team_id);
                intent.putExtra("isBossFrom", true);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // While no list has been set, the adapter shows no rows.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }
}
