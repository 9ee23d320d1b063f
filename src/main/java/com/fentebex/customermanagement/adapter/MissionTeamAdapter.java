/*
 * Shows team tasks as an expandable two-level list. Group rows show a team name and task count and
 * fold or unfold their children when tapped; child rows show one task's status, executor, copy
 * recipients, creator and times, and open the task's detail screen. The constructor maps each item
 * type to its own layout, and convert casts each item by the holder's view type: TYPE_LEVEL_0 rows
 * to TeamMissionGroupBean and TYPE_LEVEL_1 rows to TeamMissionChildBean. The adapter holds
 * missionType and reads it only when a child is tapped.
 */
package com.fentebex.customermanagement.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.TeamMissionChildBean;
import com.fentebex.customermanagement.model.TeamMissionGroupBean;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MissionTeamAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * 一级item类型
     */
    public static final int TYPE_LEVEL_0 = 0;
    /**
     * 二级item类型
     */
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * This value is sent with every child tap, so setMissionType changes it for later taps without
     * rebinding rows.
     */
    private int missionType = 1;

    private Activity activity;

    public MissionTeamAdapter(List<MultiItemEntity> data, Activity activity, int missionType) {
        super(data);
        this.activity = activity;
        this.missionType = missionType;
        //绑定对应的item类型
        addItemType(TYPE_LEVEL_0, R.layout.item_team_mission_group);
        addItemType(TYPE_LEVEL_1, R.layout.item_team_mission_child);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                TeamMissionGroupBean firstBean = (TeamMissionGroupBean) item;
                // Blank groups are made invisible rather than gone, so they still take up a row's
                // space.
                if (firstBean.isBlank) {
                    holder.getView(R.id.ll_group).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.ll_group).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_group_name, firstBean.team_name)
                            .setText(R.id.tv_group_count, "项目数：" + firstBean.task_sum);
                    // The name view gets its own click listener on rows after the first, so a tap
                    // on the name is handled there and does not reach the row listener that
                    // expands or collapses.
                    if (holder.getLayoutPosition() != 0) {
                        holder.getView(R.id.tv_group_name).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                    }
                    // 点击分组展开或收起
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onClick(View v) {
                            // The position is read at tap time because expanding or collapsing
                            // groups above shifts the rows; false asks for no animation.
                            int pos = holder.getLayoutPosition();
                            if (firstBean.isExpanded()) {
                                collapse(pos, false);
                            } else {
                                expand(pos, false);
                            }
                        }
                    });
                }
                    break;
                case TYPE_LEVEL_1:
                    final TeamMissionChildBean secBean = (TeamMissionChildBean) item;
                    // Status values other than 0, 1 and 2 set no text, so a reused holder keeps
                    // the previous row's status.
                    if (secBean.status == 0) {
                        holder.setText(R.id.tv_status, "进行中");
                    } else if (secBean.status == 1) {
                        holder.setText(R.id.tv_status, "已取消");
                    } else if (secBean.status == 2) {
                        holder.setText(R.id.tv_status, "已完成");
                    }
                    // Each timestamp is cut to its first 16 characters; a null timestamp stays
                    // null and appears as the text "null" after its label.
                    String end_time = secBean.end_time;
                    if (end_time != null) {
                        if (end_time.length() > 16) {
                            end_time = end_time.substring(0, 16);
                        }
                    }
                    String create_date = secBean.create_date;
                    if (create_date != null) {
                        if (create_date.length() > 16) {
                            create_date = create_date.substring(0, 16);
                        }
                    }
                    // Types 1 and 2 set the same text; any other type sets none, so the previous
                    // row's executor name stays.
                    if (secBean.type == 1) {
                        holder.setText(R.id.tv_executor_name, "执行人：" + secBean.executors_name);
                    } else if (secBean.type == 2) {
                        holder.setText(R.id.tv_executor_name, "执行人：" + secBean.executors_name);
                    }
                    //抄送人名字
                    if (ExampleUtil.isEmpty(secBean.copys_name)) {
                        holder.setText(R.id.tv_copy_name, "抄送：无");
                    } else {
                        holder.setText(R.id.tv_copy_name, "抄送：" + secBean.copys_name);
                    }
                    holder.setText(R.id.tv_end_time, "截止时间：" + end_time)
                            .setText(R.id.tv_originator_name, secBean.create_name)
                            .setText(R.id.tv_create_time, create_date + " 创建")
                            .setText(R.id.tv_mission_title, "任务：" + secBean.task_title);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The detail screen receives type 18, the adapter's current
                            // missionType and the task's id; the intent uses the base adapter's
                            // mContext, not the activity field.
                            Intent intent = new Intent(mContext, TwoStageNavigationActivity.class);
                            intent.putExtra("type", 18);
                            intent.putExtra("missionType", missionType);
                            intent.putExtra("task_id", secBean.task_id);
                            mContext.startActivity(intent);
                        }
                    });
                    break;
        }
    }

    public void setMissionType(int flag) {
        this.missionType = flag;
    }

}
