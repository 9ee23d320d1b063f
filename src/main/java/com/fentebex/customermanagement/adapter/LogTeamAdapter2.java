/*
 * Renders one flat list that mixes team headers and the logs under them. BaseMultiItemQuickAdapter
 * picks each row's layout from the item type registered in the constructor, and convert fills the
 * row. Tapping a header expands or collapses its logs in place, and tapping a log opens its detail
 * through TwoStageNavigationActivity.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.ExpandPersonBean;
import com.fentebex.customermanagement.model.ExpandTeamBean;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Two-level expandable list of the team logs: teams (ExpandTeamBean) with how many of their
 * members have written, and under each team its members' logs (ExpandPersonBean).
 */
public class LogTeamAdapter2 extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * 一级item类型
     */
    public static final int TYPE_LEVEL_0 = 0;
    /**
     * 二级item类型
     */
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * Held weakly so the adapter does not keep a finished activity alive; it is read again at each
     * click.
     */
    private WeakReference<Context> context;

    public LogTeamAdapter2(List<MultiItemEntity> data, WeakReference<Context> context) {
        super(data);
        this.context = context;
        // convert casts by view type, so a header bean must report TYPE_LEVEL_0 and a log bean
        // TYPE_LEVEL_1, or the cast fails.
        addItemType(TYPE_LEVEL_0, R.layout.item_log_team);
        addItemType(TYPE_LEVEL_1, R.layout.item_daily_log);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final ExpandTeamBean teamBean = (ExpandTeamBean) item;
                // Shows the finished count over the member count, for example 3/8 when three of
                // eight members have written.
                holder.setText(R.id.tv_log_title, teamBean.team_name)
                        .setText(R.id.tv_log_sum, teamBean.finish_sum + "/" + teamBean.employee_sum);
                // 点击分组展开或收起
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not captured at bind time, because
                        // expanding or collapsing an earlier team shifts every row below it.
                        int pos = holder.getAdapterPosition();
                        if (teamBean.isExpanded()) {
                            // The false argument turns off the change animation, the same in both
                            // directions.
                            collapse(pos, false);
                        } else {
                            expand(pos, false);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final ExpandPersonBean personBean = (ExpandPersonBean) item;
                String date = personBean.create_time;
                // A value such as yyyy-MM-dd HH:mm:ss loses its seconds and becomes yyyy-MM-dd
                // HH:mm; null or shorter text passes unchanged.
                if (date != null && date.length() > 16) {
                    date = date.substring(0, 16);
                }
                // log_type 1 to 4 selects a daily, weekly, monthly or yearly label; any other
                // value, null included, leaves the label empty.
                String type = "";
                if ("1".equals(personBean.log_type)) {
                    type = "日    报";
                } else if ("2".equals(personBean.log_type)) {
                    type = "周    报";
                } else if ("3".equals(personBean.log_type)) {
                    type = "月    报";
                } else if ("4".equals(personBean.log_type)) {
                    type = "年    报";
                }
                holder.setText(R.id.tv_time, date)
                        .setText(R.id.tv_content, personBean.title)
                        .setText(R.id.tv_type, type)
                        .setText(R.id.tv_name, personBean.employee_name);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context c = context.get();
                        // Once the context has been collected, the tap is ignored instead of
                        // starting an activity without one.
                        if (c == null) {
                            return;
                        }
                        // type 37 opens the log detail, as a tap on a daily log card does.
                        Intent intent = new Intent(c, TwoStageNavigationActivity.class);
                        intent.putExtra("type", 37);
                        intent.putExtra("log_id", personBean.log_id);
                        c.startActivity(intent);
                    }
                });
                break;
        }
    }
}
