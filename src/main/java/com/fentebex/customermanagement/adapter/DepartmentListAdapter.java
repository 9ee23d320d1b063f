/*
 * Lists departments with their name and count and opens TwoStageNavigationActivity for the tapped
 * one. setViewHolder creates a CardHolder that inflates item_department through CommonHolder, and
 * bindData fills both texts and sets the row's click handler.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.BaseRecyclerAdapter;
import com.fentebex.customermanagement.adapter.base.CommonHolder;
import com.fentebex.customermanagement.model.DepartmentResult;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;

public class DepartmentListAdapter extends BaseRecyclerAdapter<DepartmentResult.Department> {
    @Override
    public CommonHolder<DepartmentResult.Department> setViewHolder(ViewGroup parent) {
        return new CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<DepartmentResult.Department> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_count)
        TextView tvCount;
        Context mContext;

        public CardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_department);
            mContext = context;
        }

        @Override
        public void bindData(final DepartmentResult.Department entity) {
            tvTitle.setText(entity.getTeam_name());
            // Appending an empty string turns the sum into text, so setText gets a String; an int
            // passed directly would be read as a string resource id.
            tvCount.setText(entity.getSum() + "");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The screen receives type 9 plus the team_id and team_name of the entity
                    // bound to this row when it was last bound.
                    Intent intent = new Intent(mContext, TwoStageNavigationActivity.class);
                    intent.putExtra("type", 9);
                    intent.putExtra("team_id", entity.getTeam_id());
                    intent.putExtra("team_name", entity.getTeam_name());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
