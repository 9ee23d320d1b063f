/*
 * Shows members found by an organization search. Each row shows the employee name, team name and
 * head image, and tapping it opens DangAnFirstFloorActivity for that employee. BaseRecyclerAdapter
 * obtains rows through setViewHolder, and each CardHolder fills itself in bindData with one
 * Member. Its @BindView fields are set by SearchMemberAdapter$CardHolder_ViewBinding.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.BaseRecyclerAdapter;
import com.fentebex.customermanagement.adapter.base.CommonHolder;
import com.fentebex.customermanagement.model.OrganizationSearchResult;
import com.fentebex.customermanagement.module.activity.DangAnFirstFloorActivity;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.bumptech.glide.Glide;

public class SearchMemberAdapter extends BaseRecyclerAdapter<OrganizationSearchResult.Member> {
    private int team_id;
    private String team_name;

    @Override
    public CommonHolder<OrganizationSearchResult.Member> setViewHolder(ViewGroup parent) {
        return new CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<OrganizationSearchResult.Member> {
        Context mContext;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_depart)
        TextView tvDepart;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        public CardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_organization_search_member);
            mContext = context;
        }

        @Override
        public void bindData(final OrganizationSearchResult.Member entity) {
            tvTitle.setText(entity.getEmployee_name());
            tvDepart.setText(entity.getTeam_name());
            // A non-empty head_img is a server-relative path loaded with Glide. Otherwise the me
            // mipmap is set, which also replaces any image left from a recycled row.
            if (!ExampleUtil.isEmpty(entity.getHead_img())) {
                String url = "https://www.sales-server.example/sale" + entity.getHead_img();
                Glide.with(mContext).load(url).into(ivHead);
            } else {
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.me);
                ivHead.setImageDrawable(drawable);
            }
            // The listener is replaced on every bind, so the employee_id it sends belongs to the
            // member currently shown.
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, DangAnFirstFloorActivity.class);
                    intent.putExtra("employee_id", entity.getEmployee_id());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Stores the team id and name, then redraws all rows through notifyDataSetChanged.
     */
    public void setPara(int team_id, String team_name) {
        this.team_id = team_id;
        this.team_name = team_name;
        notifyDataSetChanged();
    }
}
