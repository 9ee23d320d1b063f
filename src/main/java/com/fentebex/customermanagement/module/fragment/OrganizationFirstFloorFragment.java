/*
 * Organization menu screen: initView sets the title and a search hint naming the user's
 * enterprise, and shows the permission row only for power types 1 and 2. onViewClicked maps each
 * row to an activity launch. Most rows go through one shared Intent for OneStageNavigationActivity
 * with a type code, while search, archives and the group-permission screen each build their own
 * Intent. The permission row also reads BaseApplication.isTeam and the chosen enterprise stored
 * there.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.module.activity.DangAnListActivity;
import com.fentebex.customermanagement.module.activity.GroupLimitsActivity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;

public class OrganizationFirstFloorFragment extends BaseVfourFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_organization_first_floor;
    }

    /**
     * Shared by rl_org, rl_to_web, rl_crate_company, rl_rule_change and the team branches of
     * rl_power_set; extras put by one click stay on it for later clicks unless overwritten or the
     * field is replaced.
     */
    private Intent intent;

    ImageView ivTitleBack;
    TextView titleTvTitle;
    View toolBar;
    TextView tvSearch;
    RelativeLayout rlPowerSet;

    @Override
    public void initView(View view) {

        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        titleTvTitle.setText("组织架构");
        tvSearch.setText("搜索:" + userInfo.getEnterprise_name() + "人员");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) toolBar.getLayoutParams();
        // GONE takes the row out of the layout so the rows below close the gap, unlike INVISIBLE.
        if (userInfo.getPower_type() != 1 && userInfo.getPower_type() != 2) {  //仅权限类型为1或2时显示权限设置
            rlPowerSet.setVisibility(View.GONE);
        } else {
            rlPowerSet.setVisibility(View.VISIBLE);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.to_search: {
                // A local Intent, so the type 28 search launch leaves the shared one unchanged.
                Intent intent = new Intent(getActivity(), TwoStageNavigationActivity.class);
                intent.putExtra("type", 28);
                intent.putExtra("team_id", userInfo.getEnterprise_id());
                startActivity(intent);
                break;
            }
            case R.id.rl_org:
                // team_id and team_name are added to the shared Intent and remain on it for any
                // later click that reuses it.
                intent.putExtra("type", 27);
                intent.putExtra("team_id", userInfo.getEnterprise_id());
                intent.putExtra("team_name", userInfo.getEnterprise_name());
                startActivity(intent);
                break;
            case R.id.rl_to_web:
                intent.putExtra("type", 118);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_crate_company:
                intent.putExtra("type", 231);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_rule_change:
                intent.putExtra("type", 211);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_power_set:
                // Power type 1 branches on BaseApplication.isTeam: outside a team it opens
                // GroupLimitsActivity, and inside one it opens type 130 for the enterprise held in
                // BaseApplication.choose_id and chooseName.
                if (userInfo.getPower_type() == 1) {
                    if (!BaseApplication.isTeam) {
                        // This local shadows the field only inside this block.
                        Intent intent = new Intent(getActivity(), GroupLimitsActivity.class);
                        getActivity().startActivity(intent);
                    } else {
                        // Here the field itself is replaced, so later shared-Intent clicks start
                        // from this new Intent and carry its enterpriseId and enterpriseName
                        // extras.
                        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                        intent.putExtra("type", 130);
                        intent.putExtra("enterpriseId", BaseApplication.choose_id);
                        intent.putExtra("enterpriseName", BaseApplication.chooseName);
                        startActivity(intent);
                    }

                } else {
                    // Every type other than 1 lands here; since initView shows the row only for 1
                    // and 2, this normally serves type 2, with the user's own enterprise as the
                    // target.
                    intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                    intent.putExtra("type", 130);
                    intent.putExtra("enterpriseId", userInfo.getEnterprise_id());
                    intent.putExtra("enterpriseName", userInfo.getEnterprise_name());
                    startActivity(intent);
                }
                break;
            case R.id.rl_dang_an:
                // Its own Intent, leaving the shared one unchanged.
                Intent intent1 = new Intent(getActivity(), DangAnListActivity.class);
                getActivity().startActivity(intent1);
                break;
        }
    }
}
