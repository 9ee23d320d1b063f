/*
 * Draws each MissionListResult.Mission as an item_team_mission_child card through
 * BaseRecyclerAdapter, whose rows the owning fragment loads. bindData hides blank missions and
 * fills the others with status, executors, copies, end time, creator, creation time and title. A
 * tap starts TwoStageNavigationActivity from the fragment, carrying the current missionType.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.BaseRecyclerAdapter;
import com.fentebex.customermanagement.adapter.base.CommonHolder;
import com.fentebex.customermanagement.model.MissionListResult;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;
import com.fentebex.customermanagement.utils.ExampleUtil;

/**
 * Task cards of one list: missionType 1 executed by me, 2 copied to me, 3 created by me; type 1
 * personal tasks, 2 team tasks. Blank missions only pad a short first page and stay invisible.
 * Tapping a card opens the task from the fragment, so the result of the detail (24) reaches the
 * fragment's onActivityResult.
 */
public class MissionAdapter extends BaseRecyclerAdapter<MissionListResult.Mission> {

    private Fragment fragment;
    private int missionType = 1;
    private int type = 1;

    public MissionAdapter(Fragment fragment, int missionType, int type) {
        this.fragment = fragment;
        this.missionType = missionType;
        this.type = type;
    }

    /**
     * The click listener reads this field when a card is tapped, not when it is bound, so a change
     * takes effect on the next tap of any visible card without rebinding.
     */
    public void setMissionType(int missionType) {
        this.missionType = missionType;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public CommonHolder<MissionListResult.Mission> setViewHolder(ViewGroup parent) {
        return new CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<MissionListResult.Mission> {
        TextView tvStatus;
        TextView tvExecutorName;
        TextView tvCopyName;
        TextView tvEndTime;
        TextView tvOriginatorName;
        TextView tvCreateTime;
        TextView tvMissionTitle;
        Context mContext;

        /**
         * mContext is the parent's context and serves only to build the Intent.
         */
        public CardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_team_mission_child);
            mContext = context;
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvExecutorName = itemView.findViewById(R.id.tv_executor_name);
            tvCopyName = itemView.findViewById(R.id.tv_copy_name);
            tvEndTime = itemView.findViewById(R.id.tv_end_time);
            tvOriginatorName = itemView.findViewById(R.id.tv_originator_name);
            tvCreateTime = itemView.findViewById(R.id.tv_create_time);
            tvMissionTitle = itemView.findViewById(R.id.tv_mission_title);
        }

        @Override
        public void bindData(final MissionListResult.Mission entity) {
            // A blank row keeps its space but shows nothing, and its click listener is removed so
            // a recycled card cannot open the mission it showed before.
            if (entity.isBlank()) {
                itemView.setVisibility(View.INVISIBLE);
                itemView.setOnClickListener(null);
                return;
            }
            // Visibility is restored on every bind because holders are recycled; without this, a
            // card that once showed a blank would stay hidden.
            itemView.setVisibility(View.VISIBLE);
            // 0 is in progress, 1 cancelled, 2 completed, 3 overdue.
            if (entity.getStatus() == 0) {
                tvStatus.setText("进行中");
            } else if (entity.getStatus() == 1) {
                tvStatus.setText("已取消");
            } else if (entity.getStatus() == 2) {
                tvStatus.setText("已完成");
            } else if (entity.getStatus() == 3) {
                tvStatus.setText("已超时");
            } else {
                // Any other status clears the text, so a recycled card does not keep its old
                // label.
                tvStatus.setText("");
            }
            tvExecutorName.setText("执行人：" + entity.getExecutors_name());
            // An empty copy list shows an explicit none rather than a bare label.
            if (ExampleUtil.isEmpty(entity.getCopys_name())) {
                tvCopyName.setText("抄送：无");
            } else {
                tvCopyName.setText("抄送：" + entity.getCopys_name());
            }
            // Both times go through cut, so they are shown to the minute.
            tvEndTime.setText("截止时间：" + cut(entity.getEnd_time()));
            tvOriginatorName.setText(entity.getCreate_name());
            tvCreateTime.setText(cut(entity.getCreate_date()) + " 创建");
            tvMissionTitle.setText("任务：" + entity.getTask_title());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // type 18 selects the mission detail screen.
                    Intent intent = new Intent(mContext, TwoStageNavigationActivity.class);
                    intent.putExtra("type", 18);
                    intent.putExtra("missionType", missionType);
                    intent.putExtra("task_id", entity.getTask_id());
                    fragment.startActivityForResult(intent, 24);
                }
            });
        }

        /**
         * Keeps at most the first 16 characters ("yyyy-MM-dd HH:mm"); null stays null.
         */
        private String cut(String time) {
            // For example, 19 characters with seconds drop to 16, while text of 16 or fewer
            // characters, or null, is returned as it is.
            if (time != null && time.length() > 16) {
                return time.substring(0, 16);
            }
            return time;
        }
    }
}
