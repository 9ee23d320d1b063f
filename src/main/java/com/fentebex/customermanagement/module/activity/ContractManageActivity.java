/*
 * Contract management screen that sets its title and top margin, then opens
 * OneStageNavigationActivity for purchase or sale contracts, passing the user's enterprise id and
 * name plus a type code.
 */
package com.fentebex.customermanagement.module.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseFragmentActivity;

/**合同页面
 */

public class ContractManageActivity extends BaseFragmentActivity {


    /**
     * Filled by ContractManageActivity_ViewBinding from ll_root_view and title_tv_title before
     * initView uses them.
     */
    LinearLayout llRootView;
    TextView mTvTitle;
    private Intent intent;


    @Override
    public void initView() {

        mTvTitle.setText("合同管理");
        marginTopBar(llRootView);

        // One Intent is built once and reused by both contract rows. Only its "type" extra differs
        // between clicks.
        intent = new Intent(this, OneStageNavigationActivity.class);
        intent.putExtra("mEnterprise_id",userInfo.getEnterprise_id());
        intent.putExtra("teamName",userInfo.getEnterprise_name());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_purchase_contract:
                // putExtra replaces any earlier "type", so a previous sale click leaves no stale
                // value behind.
                intent.putExtra("type", 187);
                startActivity(intent);
                break;
            case R.id.rl_sale_contract:
                intent.putExtra("type", 193);
                startActivity(intent);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_manage;
    }
}
