/*
 * Shows a titled screen with two tabs, each backed by a MyApprovalFragment created with 1 or 2 and
 * paged through a ViewPager that the TabLayout mirrors. The view fields are filled by
 * ApproverAllListActivity_ViewBinding, which also routes back-button clicks to onClick.
 */
package com.fentebex.customermanagement.module.activity;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.FragmentAdapter;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.module.fragment.MyApprovalFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * function: 我的审批
 */
public class ApproverAllListActivity extends BaseFragmentActivity {
    TextView titleTvTitle;
    ConstraintLayout clRoot;
    TabLayout mTab;
    ViewPager mViewPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_approver_all_list;
    }

    /**
     * Only the iv_back id is handled; any other view routed here does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        marginTopBar(clRoot);
        titleTvTitle.setText("我的审批");

        String[] title = new String[]{"待审批", "已审批"};
        List<Fragment> fragmentList = new ArrayList<>();
        // Fragment order must match the title array: the fragment built with 1 sits under the
        // first title, the one built with 2 under the second.
        fragmentList.add(MyApprovalFragment.getInstance(1));
        fragmentList.add(MyApprovalFragment.getInstance(2));
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        fragmentAdapter.reset(title);
        fragmentAdapter.reset(fragmentList);
        mViewPage.setAdapter(fragmentAdapter);
        // A limit of 2 keeps both pages alive while switching, so neither fragment is torn down.
        mViewPage.setOffscreenPageLimit(2);
        // setupWithViewPager builds the tabs from the adapter already set on mViewPage, so
        // setAdapter must come first.
        mTab.setupWithViewPager(mViewPage);
    }
}
