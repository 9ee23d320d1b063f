/*
 * Offers two entries, own contracts or team contracts, and each opens OneStageNavigationActivity
 * with a different "type" extra. A single intent is built in initView and reused, so each click
 * overwrites the type before the activity starts.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

public class ContractTypeFragment extends BaseVfourFragment implements View.OnClickListener {
    private TextView mTvMyContract;
    private TextView mTvTeamContract;
    private Intent intent;

    @Override
    public void initView(View view) {
        mTvMyContract = (TextView) view.findViewById(R.id.tv_my_contract);
        mTvTeamContract = (TextView) view.findViewById(R.id.tv_team_contract);
        mTvMyContract.setOnClickListener(this);
        mTvTeamContract.setOnClickListener(this);
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contract_type;
    }

    @Override
    public void onClick(View v) {
        // Only the two views registered in initView reach this method, so a type is always set
        // before the launch below.
        switch (v.getId()) {
            case R.id.tv_my_contract:
                intent.putExtra("type", 102);
                break;
            case R.id.tv_team_contract:
                intent.putExtra("type", 115);
                break;
        }
        getActivity().startActivity(intent);
    }
}
