/*
 * Lists teams with their project_sum count beside a fixed orange swatch. Tapping a row opens
 * OneStageNavigationActivity for that team with a fixed type code, isFromJiTuan set to true, and
 * the team's team_id and team_name. The owner passes an Activity, which serves both as the Intent
 * context and as the launcher, and then calls setData.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.ProjectForBossBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import java.util.List;

/**
 * @description：老板--项目营销--协作单数统计分析
 */
public class ProjectForBossCountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<ProjectForBossBean.DataBean.ListBean> list;

    public ProjectForBossCountAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the list by reference and computes nothing, so a null list just shows zero rows
     * through getItemCount.
     */
    public void setData(List<ProjectForBossBean.DataBean.ListBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).mTvCompanyName.setText(list.get(position).team_name);
        ((MyHolder) holder).mTvCustomNum.setText(list.get(position).project_sum + "");

        ((MyHolder) holder).mColorLabel.setBackgroundColor(Color.parseColor("#FF7723"));

        ((MyHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The extras are read from list when the row is tapped, at the index this row was
                // bound to.
                Intent intent = new Intent(activity, OneStageNavigationActivity.class);
                intent.putExtra("type", 34);
                intent.putExtra("isFromJiTuan", true);
                intent.putExtra("team_id", list.get(position).team_id);
                intent.putExtra("team_name", list.get(position).team_name);
                // Uses startActivity, so no result comes back to this screen.
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private View mColorLabel;
        private TextView mTvCompanyName;
        private TextView mTvCustomNum;

        public MyHolder(View inflate) {
            super(inflate);

            mColorLabel = inflate.findViewById(R.id.color_label);
            mTvCompanyName = inflate.findViewById(R.id.tv_company_name);
            mTvCustomNum = inflate.findViewById(R.id.tv_custom_num);

        }
    }
}
