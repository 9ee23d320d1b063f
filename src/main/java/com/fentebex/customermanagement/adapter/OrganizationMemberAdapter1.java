/*
 * Adapter for choosing an organization member: each row shows a name and avatar, and a tap reports
 * that member to the listener set with setClick. setPara stores the current group id and name and
 * redraws the rows. The group id is handed back in every click callback, so it is 0 until setPara
 * runs. Without a listener, taps have no effect.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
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
import com.fentebex.customermanagement.model.TeamMemberResult;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.bumptech.glide.Glide;

public class OrganizationMemberAdapter1 extends BaseRecyclerAdapter<OrganizationResult.Member> {
    /**
     * Sent as teamId in every click callback; it stays 0 until setPara is called.
     */
    private int team_id;//分组id
    private String team_name;//分组名称
    /**
     * Optional; when it is null, row taps are ignored.
     */
    private Click click;

    @Override
    public CommonHolder<OrganizationResult.Member> setViewHolder(ViewGroup viewGroup) {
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

    class CardHolder extends CommonHolder<OrganizationResult.Member>{
        Context mContext;

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        public CardHolder(Context context, ViewGroup parent) {
            super(context,parent,R.layout.item_organization_member);
            this.mContext=context;
        }

        @Override
        public void bindData(OrganizationResult.Member entity) {
            tvTitle.setText(entity.getEmployee_name());
            if (!ExampleUtil.isEmpty(entity.getHead_img())){
                String url = "https://www.sales-app.example/sale" +entity.getHead_img();
                // Loads the avatar as it is, without the circle crop that
                // OrganizationMemberAdapter applies.
                Glide.with(mContext).load(url).into(ivHead);
            }else {
                // Resetting to the default drawable keeps a recycled holder from showing the
                // previous member's avatar.
                ivHead.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.me));
            }
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TeamMemberResult teamMemberResult = new TeamMemberResult();
                    // MemberMsg is an inner (non-static) class, so it has to be created through an
                    // outer TeamMemberResult instance.
                    TeamMemberResult.MemberMsg user=teamMemberResult.new MemberMsg();
                    user.setTeam_id(team_id);
                    user.setTeam_name(team_name);
                    user.setPosition(entity.getPosition());
                    user.setPhone(entity.getPhone());
                    user.setEmployee_id(entity.getEmployee_id());
                    user.setEmployee_name(entity.getEmployee_name());
                    user.setHead_img(entity.getHead_img());
                    user.setDuty(entity.getDuty());
                    user.setFinance_type(entity.getFinance_type());
                    user.setPersonnel_type(entity.getPersonnel_type());

                    if (click!=null){
                        // team_id is read when the tap happens, so a later setPara changes the
                        // reported group without rebinding the rows.
                        click.clickLis(entity.getEmployee_id(),entity.getEmployee_name(),entity.getHead_img(),team_id,entity.getPhone());
                    }
                }
            });

        }
    }
    public void setClick(Click click) {
        this.click = click;
    }

    /**
     * Callback for row taps; teamId is the value last given to setPara.
     */
    public interface Click {
        void clickLis(int employee_id,String name,String headImg,int teamId,String phone);
    }
}
