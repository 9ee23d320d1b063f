/*
 * Renders a two-level expandable list of teams and their projects on top of
 * BaseMultiItemQuickAdapter. Group rows show a team name and a project count, and tapping one
 * toggles its children. Child rows show one project, and tapping one opens its detail. The
 * constructor maps each level constant to a layout, and convert switches on the holder's view
 * type, so a level-0 item must be a TeamProjectGroupBean and a level-1 item a
 * TeamProjectChildBean, otherwise the cast throws ClassCastException. A child click passes a
 * ProjectListBean list item built from the child's fields on to OneStageNavigationActivity.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.ProjectListBean;
import com.fentebex.customermanagement.model.TeamProjectChildBean;
import com.fentebex.customermanagement.model.TeamProjectGroupBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ProjectTeamAdapter1 extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These view-type codes key both the layouts registered in the constructor and the switch in
     * convert, so the two must stay in step.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    private Activity activity;


    public ProjectTeamAdapter1(List<MultiItemEntity> data, Activity activity) {
        super(data);
        this.activity = activity;
        // The base adapter inflates whichever layout is registered for the type that each item
        // reports.
        addItemType(TYPE_LEVEL_0, R.layout.item_team_project_group);
        addItemType(TYPE_LEVEL_1, R.layout.item_team_project_child);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final TeamProjectGroupBean firstBean = (TeamProjectGroupBean) item;
                holder.setText(R.id.tv_group_name, firstBean.team_name)
                        .setText(R.id.tv_group_count, "项目数：" + firstBean.project_sum);
                if (holder.getLayoutPosition() != 0) {
                    holder.getView(R.id.tv_group_name).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }
                // Reads the position at click time rather than bind time, because expanding or
                // collapsing an earlier group shifts every later row. The false argument turns off
                // the animation.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getLayoutPosition();
                        if (firstBean.isExpanded()) {
                            collapse(pos, false);
                        } else {
                            expand(pos, false);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final TeamProjectChildBean secBean = (TeamProjectChildBean) item;
                // Copies the child's project fields into a fresh ProjectListBean item on every
                // bind. The click hands this whole object over as the ListBean extra, and any
                // field not copied here keeps its default value.
                final ProjectListBean.DataBean.DataPageBean.ListBean listBean = new ProjectListBean.DataBean.DataPageBean.ListBean();
                listBean.project_money = secBean.project_money;
                listBean.deal_chance = secBean.deal_chance;
                listBean.create_time = secBean.create_time;
                listBean.sign_date = secBean.sign_date;
                listBean.project_name = secBean.project_name;
                listBean.project_remarks = secBean.project_remarks;
                listBean.project_body = secBean.project_body;
                listBean.project_id = secBean.project_id;
                listBean.project_stage = secBean.project_stage;
                listBean.employee_id = secBean.employee_id;
                listBean.customer_name = secBean.customer_name;
                listBean.customer_id = secBean.customer_id;
                listBean.create_date = secBean.create_date;
                listBean.contract_date = secBean.contract_date;
                // Maps the stage code string to a label: "0" becomes 成单, "1" 失单, "2" 成交 and "3"
                // 洽谈中. Any other value, including null, leaves the label empty, and null is safe
                // because equals is called on the literal.
                String stage = secBean.project_stage;
                String stage_name = "";
                if ("0".equals(stage)) {
                    stage_name = "成单";
                } else if ("1".equals(stage)) {
                    stage_name = "失单";
                } else if ("2".equals(stage)) {
                    stage_name = "成交";
                } else if ("3".equals(stage)) {
                    stage_name = "洽谈中";
                }
                // Concatenating the amount onto an empty string turns it into a String, so setText
                // shows the value as text.
                holder.setText(R.id.tv_title, secBean.project_name)
                        .setText(R.id.tv_pr, "成交概率：" + secBean.deal_chance)
                        .setText(R.id.tv_custom_name, secBean.customer_name)
                        .setText(R.id.tv_money, "" + secBean.project_money)
                        .setText(R.id.tv_project_stage, "项目状态：" + stage_name)
                        .setText(R.id.tv_name, secBean.employee_name);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, OneStageNavigationActivity.class);
                        // The detail activity receives type 109, the project name under "title",
                        // the project id and the copied bean. putExtra only accepts the bean
                        // because its class is Serializable or Parcelable.
                        intent.putExtra("type", 109);
                        String name = secBean.project_name;
                        intent.putExtra("title", secBean.project_name);
                        intent.putExtra("project_id", secBean.project_id);
                        intent.putExtra("ListBean", listBean);
                        activity.startActivity(intent);
                    }
                });
                break;
        }
    }
}
