/*
 * Fragment that only inflates the team custom-list layout; initView sets nothing up, so the layout
 * appears exactly as inflated.
 */
package com.fentebex.customermanagement.module.fragment;

import android.view.View;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;

public class TeamCustomListFragment2 extends BaseVfourFragment {


    public TeamCustomListFragment2() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_team_vp;
    }


    @Override
    public void initView(View view) {

    }
}
