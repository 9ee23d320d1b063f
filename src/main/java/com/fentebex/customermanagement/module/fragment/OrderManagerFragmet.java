/*
 * Order-management menu screen: getInstance packs an enterprise id and a team name into the
 * arguments. initView turns them into the title and into one shared Intent for
 * OneStageNavigationActivity, and each row click stamps a type code on that Intent and starts it.
 * titleTvTitle and ivTitleBack are filled, and clicks are routed here, by
 * OrderManagerFragmet_ViewBinding, so that binding must have run before initView.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

public class OrderManagerFragmet extends BaseVfourFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_manager_first_floor;
    }

    /**
     * Created once in initView and reused by every click; only the type extra changes between
     * launches, so mEnterprise_id and teamName travel along each time.
     */
    private Intent intent;

    TextView titleTvTitle;
    ImageView ivTitleBack;
    private int mEnterprise_id;
    private String teamName;

    public static OrderManagerFragmet getInstance(int enterprise, String teamName) {
        OrderManagerFragmet managerFragmet = new OrderManagerFragmet();
        Bundle bundle = new Bundle();
        bundle.putInt("mEnterprise_id", enterprise);
        bundle.putString("teamName", teamName);
        managerFragmet.setArguments(bundle);
        return managerFragmet;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mEnterprise_id = bundle.getInt("mEnterprise_id");
            teamName = bundle.getString("teamName");
        }
        // No arguments, or an empty or null team name, falls back to the user's enterprise name,
        // and mEnterprise_id stays 0 when there was no bundle. For example, getInstance(5, "")
        // shows the enterprise name but still passes 5.
        if (TextUtils.isEmpty(teamName)) {
            teamName = userInfo.getEnterprise_name();
        }
        titleTvTitle.setText(teamName+"订单管理");
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("mEnterprise_id", mEnterprise_id);
        intent.putExtra("teamName", teamName);
    }

    /**
     * Relies on initView having built intent; putExtra replaces the previous type, so a purchase
     * click after a bill click sends 184, not 190.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.rl_return_goods:
                intent.putExtra("type", 213);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_contract_caigou:
                intent.putExtra("type", 187);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_contract_xiaoshou:
                intent.putExtra("type", 193);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_bill:
                intent.putExtra("type", 190);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_xiaoshou_tuihuo:
                intent.putExtra("type", 216);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_purchase:
                intent.putExtra("type", 184);
                getActivity().startActivity(intent);
                break;
        }
    }
}
