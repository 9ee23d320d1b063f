/*
 * Shows each attendance group as one row with its team name. Tapping a row opens
 * AddOrEditAttenceGroupActivity, passing that row's ListBean as the "entity" extra.
 * BaseRecyclerAdapter creates rows through setViewHolder and calls CardHolder.bindData for each
 * item.
 */
package com.fentebex.customermanagement.module.kaoqin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.BaseRecyclerAdapter;
import com.fentebex.customermanagement.adapter.base.CommonHolder;
import com.fentebex.customermanagement.model.AttenceGroupResult;
import com.fentebex.customermanagement.module.kaoqin.activity.AddOrEditAttenceGroupActivity;

public class AttenceGroupAdapter extends BaseRecyclerAdapter<AttenceGroupResult.ListBean> {
    /**
     * The activity that starts the editor screen when a row is tapped.
     */
    Activity activity;

    public AttenceGroupAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public CommonHolder<AttenceGroupResult.ListBean> setViewHolder(ViewGroup parent) {
        // Each row holder inflates its own layout with the parent's context.
        return new CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<AttenceGroupResult.ListBean> {
        @BindView(R.id.tv)
        TextView tvDepart;

        Context mContext;

        public CardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_attence_group);
            mContext = context;
        }

        @Override
        public void bindData(final AttenceGroupResult.ListBean entity) {
            String str = "";
            // A null or empty team name is shown as "?".
            if (TextUtils.isEmpty(entity.team_name)) {
                str = "?";
            } else {
                str = entity.team_name;
            }
            tvDepart.setText(str);

            // The listener is replaced on every bind, so a recycled row opens the entity it was
            // last bound to; the receiving activity must read the key "entity".
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, AddOrEditAttenceGroupActivity.class);
                    intent.putExtra("entity", entity);
                    activity.startActivity(intent);
                }
            });
        }
    }
}
