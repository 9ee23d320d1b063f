/*
 * Shows a funds menu screen and opens a detail screen for whichever row is tapped. The employee
 * id, enterprise id and name default to the logged-in user, and arguments replace them only when
 * they carry isBoss set to true. The expense, income and bill rows each add a type code and those
 * values as extras to one shared Intent, then start OneStageNavigationActivity with it. The
 * payable, receive and cash rows do nothing, and back closes the host activity. Clicks reach
 * onViewClicked through the listeners that MoneyFirstFloor_ViewBinding attaches.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

public class MoneyFirstFloor extends BaseVfourFragment {
    /**
     * Assigned by MoneyFirstFloor_ViewBinding, and it must already be set when initView runs,
     * since initView writes the header text into it.
     */
    TextView titleTvTitle;
    private Intent intent;
    /**
     * Stays false unless the arguments say otherwise, and it is passed on only by the expense row.
     */
    private boolean isBoss;
    private int enterprise_id;
    private int employee_id;
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_money_first_floor;
    }

    @Override
    public void initView(View view) {
        // The logged-in user's values are loaded first so that they apply when there are no
        // arguments or isBoss is false.
        Bundle bundle = getArguments();
        employee_id = userInfo.getEmployee_id();
        enterprise_id = userInfo.getEnterprise_id();
        title = userInfo.getTeam_name();
        if (bundle != null) {
            isBoss = bundle.getBoolean("isBoss", false);
            // Only the boss path takes all three values from the arguments, under the keys that
            // getInstance writes.
            if (isBoss) {
                employee_id = bundle.getInt("employee_id");
                enterprise_id = bundle.getInt("enterprise_id");
                title = bundle.getString("teamName");
            }
        }
        // The header is the name plus a fixed suffix, so a name "A" gives "A资金".
        titleTvTitle.setText(title + "资金");
        // Built once per view and reused by every row in onViewClicked, which only adds extras
        // before each launch.
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The payable, receive and cash rows have click listeners, but their cases are empty.
            case R.id.rl_payable:
                break;
            case R.id.rl_expend:
                // Sends the name under the key "title" and also sends isBoss, while the income and
                // bill rows send the name under "teamName" and no isBoss.
                intent.putExtra("type", 173);
                intent.putExtra("enterprise_id", enterprise_id);
                intent.putExtra("employee_id", employee_id);
                intent.putExtra("title", title);
                intent.putExtra("isBoss", isBoss);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_receive:
                break;
            case R.id.rl_income:
                intent.putExtra("type", 174);
                intent.putExtra("enterprise_id", enterprise_id);
                intent.putExtra("employee_id", employee_id);
                intent.putExtra("teamName", title);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_bill:
                intent.putExtra("type", 170);
                intent.putExtra("enterprise_id", enterprise_id);
                intent.putExtra("employee_id", employee_id);
                intent.putExtra("teamName", title);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_cash:
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * Puts the arguments under the keys that initView reads, and the ids and name take effect only
     * when isBoss is true.
     */
    public static MoneyFirstFloor getInstance(int employee_id, int enterprise_id, boolean isBoss, String teamName) {
        MoneyFirstFloor mvpdDemoFragment = new MoneyFirstFloor();
        Bundle bundle = new Bundle();
        bundle.putString("teamName", teamName);
        bundle.putInt("employee_id", employee_id);
        bundle.putInt("enterprise_id", enterprise_id);
        bundle.putBoolean("isBoss", isBoss);
        mvpdDemoFragment.setArguments(bundle);
        return mvpdDemoFragment;
    }
}
