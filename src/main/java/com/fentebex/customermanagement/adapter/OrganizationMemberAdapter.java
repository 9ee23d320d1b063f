/*
 * Lists organization members as cards showing name, position and avatar, and opens a member's
 * archive screen when a card is tapped. setViewHolder creates one CardHolder per call, and
 * bindData fills it for each member. Tapping does nothing until setUserInfo has supplied a
 * non-null user. The hide_edit flag from the constructor is forwarded to the opened screen.
 * setPara stores a group id and name and redraws every row.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.fentebex.customermanagement.model.OrganizationResult;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.module.activity.DangAnFirstFloorActivity;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.GlideApp;

public class OrganizationMemberAdapter extends BaseRecyclerAdapter<OrganizationResult.Member> {
    private int team_id;//分组id
    private String team_name;//分组名称
    /**
     * Passed unchanged as the hide_edit extra on every card tap; it is false when the no-argument
     * constructor is used.
     */
    private boolean hide_edit;
    /**
     * Only checked for null in the click handler: while it is null, taps do nothing.
     */
    private UserInfo userInfo;

    public OrganizationMemberAdapter() {
    }


    public OrganizationMemberAdapter(boolean hide_edit) {
        this.hide_edit = hide_edit;
    }

    @Override
    public CommonHolder<OrganizationResult.Member> setViewHolder(ViewGroup viewGroup) {
        // Uses the parent's context, so each holder loads images and starts activities against it.
        return new CardHolder(viewGroup.getContext(),viewGroup);
    }

    /**
     * 设置分组id名称
     *
     */
    public void setPara(int team_id, String team_name){
        this.team_id=team_id;
        this.team_name=team_name;
        notifyDataSetChanged();
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    class CardHolder extends CommonHolder<OrganizationResult.Member>{
        Context mContext;

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.tv_position)
        TextView tv_position;

        public CardHolder(Context context, ViewGroup parent) {
            super(context,parent,R.layout.item_organization_member);
            this.mContext=context;
        }

        @Override
        public void bindData(OrganizationResult.Member entity) {
            tvTitle.setText(entity.getEmployee_name());
            tv_position.setText(entity.getPosition());
            // The server sends a path that is appended to a fixed host prefix. An empty path falls
            // back to the default drawable, which also replaces any avatar left over in a recycled
            // holder.
            if (!ExampleUtil.isEmpty(entity.getHead_img())) {
                String url = "https://www.sales-app.example/sale" + entity.getHead_img();
                // circleCrop crops the loaded image into a circle before it is shown.
                GlideApp.with(mContext)
                        .load(url)
                        .circleCrop()
                        .into(ivHead);
            } else {
                ivHead.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.me));
            }
            // Each bind replaces the previous listener, so the captured entity is always the
            // member currently shown in this row.
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Blocks taps until setUserInfo has been called with a non-null value.
                    if (userInfo == null) {
                        return;
                    }
                    Intent intent = new Intent(mContext, DangAnFirstFloorActivity.class);
                    intent.putExtra("employee_id", entity.getEmployee_id());
                    intent.putExtra("hide_edit", hide_edit);
                    mContext.startActivity(intent);
                }
            });

        }
    }
}
