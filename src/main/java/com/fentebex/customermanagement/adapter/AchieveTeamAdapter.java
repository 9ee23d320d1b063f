/*
 * Two-level expandable list. Level-0 rows are teams (AchieveTeamFirstBean) showing name and
 * amount, and level-1 rows are achievement records (AchieveTeamSecBean). Tapping a team row
 * expands or collapses it through the base adapter. Tapping its detail area passes the team id and
 * name to a ClickDetail listener set with setOnclickDetailListener. The constructor links each
 * item type to its layout.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.AchieveTeamFirstBean;
import com.fentebex.customermanagement.model.AchieveTeamSecBean;
import com.fentebex.customermanagement.utils.MyUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AchieveTeamAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These must equal the values each item's getItemType returns, since the base adapter picks
     * the layout by that type.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    private Activity activity;
    /**
     * Null until setOnclickDetailListener is called; detail taps do nothing until then.
     */
    private ClickDetail clickDetail;

    public AchieveTeamAdapter(List<MultiItemEntity> dataList, Activity activity) {
        super(dataList);
        this.activity = activity;
        addItemType(TYPE_LEVEL_0, R.layout.item_achieve_team_detail_first_floor);
        addItemType(TYPE_LEVEL_1, R.layout.item_achieve_team);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        // The casts below assume type 0 items are AchieveTeamFirstBean and type 1 items are
        // AchieveTeamSecBean; any other pairing throws ClassCastException.
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final AchieveTeamFirstBean firstBean = (AchieveTeamFirstBean) item;
                holder.setText(R.id.tv_depart_name, firstBean.team_name)
                        .setText(R.id.tv_achieve_money, MyUtils.getBigNum(firstBean.achievement_sum) + "￥");
                holder.getView(R.id.rl_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickDetail != null) {
                            clickDetail.onClickDetailListener(firstBean.team_id, true, firstBean.team_name);
                        }
                    }
                });
                // A subNum of 0 greys the name and any other value shows it black; both branches
                // are needed because recycled holders keep their old colour.
                if (firstBean.subNum == 0) {
                    ((TextView) holder.getView(R.id.tv_depart_name)).setTextColor(Color.GRAY);
                } else {
                    ((TextView) holder.getView(R.id.tv_depart_name)).setTextColor(Color.BLACK);
                }
                // Only the row at adapter position 0 hides its detail area, so the first team
                // cannot fire the detail listener.
                if (holder.getAdapterPosition() == 0) {
                    holder.getView(R.id.rl_detail).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.rl_detail).setVisibility(View.VISIBLE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time because expanding or collapsing rows
                        // above shifts this row's position.
                        int pos = holder.getLayoutPosition();
                        if (firstBean.isExpanded()) {
                            // Passing false turns off the base adapter's expand and collapse
                            // animation.
                            collapse(pos, false);
                        } else {
                            expand(pos, false);
                        }
                    }

                });
                break;
            case TYPE_LEVEL_1:
                AchieveTeamSecBean secBean = (AchieveTeamSecBean) item;
                // The date is shown exactly as stored, without the ten-character cut used in the
                // table adapter.
                holder.setText(R.id.tv_data, secBean.create_date)
                        .setText(R.id.tv_name, secBean.employee_name)
                        .setText(R.id.tv_money, secBean.money + "￥")
                        .setText(R.id.tv_custom_name, "客户名称：" + secBean.customer_name)
                        .setText(R.id.tv_project_name, "项目名称：" + secBean.project_name);
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns detail taps off.
     */
    public void setOnclickDetailListener(ClickDetail clickDetail) {
        this.clickDetail = clickDetail;
    }

    public interface ClickDetail {
        /**
         * This adapter always passes true for is_team.
         */
        void onClickDetailListener(int team_id, boolean is_team, String title);
    }

}
