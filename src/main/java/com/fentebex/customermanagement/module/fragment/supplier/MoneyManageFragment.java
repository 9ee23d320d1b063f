/*
 * Shows a funds management screen titled for either the user's own team or a team passed in by the
 * caller. initView starts from the logged-in user's team id and name and switches to the arguments
 * only when isBossFrom is true. Taps are routed by MoneyManageFragment_ViewBinding to
 * onViewClicked, where only back and the pay row do anything.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

public class MoneyManageFragment extends BaseVfourFragment {
    /**
     * These views are assigned by MoneyManageFragment_ViewBinding and must be set before initView
     * uses titleTvTitle.
     */
    TextView titleTvTitle;
    TextView tvEarn;
    TextView tvPay;
    ImageView ivPayAdd;
    ImageView ivPayBaoxiao;
    ImageView ivBack;
    private int teamId;
    private String teamName;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_money_manage;
    }

    @Override
    public void initView(View view) {
        // The plain title is set first and is replaced below only on the boss path.
        titleTvTitle.setText("资金管理");
        Bundle bundle = getArguments();
        teamId = userInfo.getTeam_id();
        teamName = userInfo.getTeam_name();
        if (bundle != null) {
            // A missing key reads as false, so arguments without this flag keep the user's own
            // team and the plain title.
            boolean isBossFrom = bundle.getBoolean("isBossFrom");
            if (isBossFrom) {
                teamId = bundle.getInt("teamId");
                teamName = bundle.getString("teamName");
                // For example, a team name "A" gives the title "A资金管理".
                titleTvTitle.setText(teamName + "资金管理");
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The add and reimbursement icons are bound for clicks, but their cases are empty.
            case R.id.iv_pay_add:
                break;
            case R.id.iv_pay_baoxiao:
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.ll_pay:
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                // Launches the navigation activity with type 157 only, without passing teamId or
                // teamName.
                intent.putExtra("type", 157);
                getActivity().startActivity(intent);
                break;
        }
    }

    /**
     * Writes teamId, teamName and isBossFrom under the keys that initView reads back.
     */
    public static MoneyManageFragment getInstance(int teamId, String teamName, boolean isBossFrom) {
        MoneyManageFragment mvpdDemoFragment = new MoneyManageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("teamId", teamId);
        bundle.putString("teamName", teamName);
        bundle.putBoolean("isBossFrom", isBossFrom);
        mvpdDemoFragment.setArguments(bundle);
        return mvpdDemoFragment;
    }
}
