/*
 * Opens the navigation screen for each menu tile and picks the page with an integer "type" extra;
 * the team tiles only show a toast. One Intent is created in initView and reused, so initView must
 * run before any launch method. Extras from earlier launches stay on that Intent: the
 * isFromNotification flag set by toBriefing is still present on later launches. toProject alone
 * builds a fresh Intent that carries only its type.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.view.View;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.utils.ToastUtil;

public class OperatingFloorFragment1 extends BaseVfourFragment {
    private Intent intent;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_operating_floor_1;
    }

    @Override
    public void initView(View view) {
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
    }

    void toBriefing() {
        intent.putExtra("type", 113);
        intent.putExtra("isFromNotification", false);
        startActivity(intent);
    }
    void toBriefingTeam() {
        ToastUtil.showToast( "团队报表");
    }
    void toCustom() {
        intent.putExtra("type", 1);
        startActivity(intent);

    }
    void toCustomTeam() {
        ToastUtil.showToast( "团队客户");

    }
    void toProject() {
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 108);
        startActivity(intent);

    }
    void toProjectTeam() {
        ToastUtil.showToast( "团队项目");

    }
    void toMission() {
        intent.putExtra("type", 13);
        startActivity(intent);

    }
    void toMissionTeam() {
        ToastUtil.showToast( "团队任务");

    }
    void toTarget() {
        intent.putExtra("type", 105);
        startActivity(intent);

    }
    void toTargetTeam() {
        ToastUtil.showToast( "团队目标");

    }
    void toContract() {
        intent.putExtra("type", 116);
        startActivity(intent);

    }
    void toContractTeam() {
        ToastUtil.showToast( "团队合同");

    }
    void toDailyLog() {
        intent.putExtra("type", 6);
        startActivity(intent);

    }
    void toContact() {
        intent.putExtra("type", 27);
        startActivity(intent);

    }

}
