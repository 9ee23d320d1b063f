/*
 * CustomTeamDetailAdapter is a two-level expandable list built on BaseMultiItemQuickAdapter.
 * Level-0 items are teams (ListBeanX) and level-1 items are their customers (ListBean). convert
 * dispatches on the holder's view type and casts the item to match, so each entity's item type
 * must agree with the layouts registered in the constructor. Tapping a team row expands or
 * collapses its customers, and its ll_next area opens the team screen (type 131). Customer rows
 * open TwoStageNavigationActivity with type 100.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.CustomTeamDetailBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CustomTeamDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    /**
     * View-type keys registered in the constructor. An item whose type is neither of these gets no
     * layout mapping.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    private Activity activity;

    public CustomTeamDetailAdapter(List<MultiItemEntity> data,Activity activity) {
        super(data);
        this.activity = activity;
        // Maps each view type to the layout inflated for it, so team rows and customer rows use
        // different item views.
        addItemType(TYPE_LEVEL_0, R.layout.item_custom_team_detail_first_floor);
        addItemType(TYPE_LEVEL_1, R.layout.item_custom_team_deail_sec_floor);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                // Level-0 items must be ListBeanX; any other entity here fails the cast.
                final CustomTeamDetailBean.DataBean.ListBeanX personEntity = (CustomTeamDetailBean.DataBean.ListBeanX) item;
                // The arrow shows the expanded or collapsed state as of this bind. The count is
                // turned into text by appending an empty string.
                holder.setText(R.id.tv_depart_name,personEntity.team_name)
                        .setText(R.id.tv_custom_num,personEntity.customer_sum+"")
                        .setImageResource(R.id.iv,personEntity.isExpanded() ? R.mipmap.arrow_b : R.mipmap.arrow_r);

                // The row at layout position 1 gets no team-screen link. The else branch also
                // clears a listener that a recycled holder may still carry from another position.
                if (holder.getLayoutPosition() != 1) {
                    holder.getView(R.id.ll_next).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, OneStageNavigationActivity.class);
                            intent.putExtra("type",131);
                            intent.putExtra("team_id",personEntity.team_id);
                            activity.startActivity(intent);
                        }
                    });
                } else {
                    holder.getView(R.id.ll_next).setOnClickListener(null);
                    holder.getView(R.id.ll_next).setClickable(false);
                }
                // The layout position is read at click time rather than at bind time, so the
                // toggle still targets the right row after earlier groups have expanded or
                // collapsed. The false argument asks for no animation.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getLayoutPosition();
                        if (personEntity.isExpanded()) {
                            collapse(pos,false);
                        } else {
                            expand(pos,false);
                        }
                    }
                });

                // At layout position 1 the expand arrow is hidden as well.
                if(holder.getLayoutPosition() == 1){
                    holder.getView(R.id.iv).setVisibility(View.GONE);
                }

                break;
            case TYPE_LEVEL_1:
                // Level-1 items must be ListBean, the customer entries nested under a team.
                final CustomTeamDetailBean.DataBean.ListBeanX.ListBean personSecEntity = (CustomTeamDetailBean.DataBean.ListBeanX.ListBean) item;

                String followTime =personSecEntity.follow_time;
                StringBuilder followResult = new StringBuilder();
                if(personSecEntity.employee_name!=null)
                    { followResult .append(personSecEntity.employee_name); }
                String time="";
                // The follow time must be non-null. Only values longer than 11 characters show
                // their first ten: a 16-character value shows characters 0–9, while an exactly
                // 11-character value shows nothing.
                if(followTime.length()>11)
                    time = followTime.substring(0,10);
                // A null or empty manager name is replaced by a fixed placeholder label, so the
                // row never shows a blank manager.
                String manger = TextUtils.isEmpty(personSecEntity.employee_name)?"未分配":personSecEntity.employee_name;
                holder.setText(R.id.tv_custom_name,personSecEntity.customer_name)
                        .setText(R.id.tv_custom_type,"客户等级："+personSecEntity.rank_name)
                        .setText(R.id.tv_custom_follow,"跟进时间："+time)
                        .setText(R.id.tv_manager,"客户经理："+manger);



               // Opens the customer screen with the same type code and extras as the customer list
               // elsewhere in this package.
               holder.itemView.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {

                       Intent intent = new Intent(activity, TwoStageNavigationActivity.class);
                       intent.putExtra("type", 100);
                       intent.putExtra("customer_id",personSecEntity.customer_id);
                       intent.putExtra("customer_name",personSecEntity.customer_name);
                       activity.startActivity(intent);

                   }
               });
                break;
        }
    }
}
