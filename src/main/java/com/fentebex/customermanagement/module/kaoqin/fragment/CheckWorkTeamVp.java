/*
 * Hosts two attendance pages, a daily one and a monthly one, under a tab bar bound to a view
 * pager. getInstance packs team and enterprise ids and names plus a title flag into the arguments
 * bundle. initView reads them back, falls back to the logged-in user's values where a key is
 * missing, and hands the ids to the two child fragments. The optional toolbar shows the enterprise
 * name with an attendance suffix, and its back arrow closes the host activity.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ViewPageLogAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.utils.MyUtils;

import java.util.ArrayList;

public class CheckWorkTeamVp extends BaseVfourFragment {
//    公司 团队 考勤

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    View mToolBar;
    @BindView(R.id.iv_title_back)
    ImageView mIvBack;
    @BindView(R.id.title_tv_title)
    TextView mTvTitle;
    /**
     * These are filled from the arguments in initView; without a bundle they keep their field
     * defaults of zero, null and false.
     */
    private int teamId;
    private String teamName;

    private int enterprise_id;
    private String enterprise_name;
    private boolean showTitle;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_check_work_vp;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Each fallback to the user's team or enterprise applies only when the bundle lacks
            // the key, and for the strings also when the stored value is null.
            teamId = bundle.getInt("teamId",userInfo.getTeam_id());
            teamName = bundle.getString("teamName",userInfo.getTeam_name());
            enterprise_id = bundle.getInt("enterprise_id",userInfo.getEnterprise_id());
            enterprise_name = bundle.getString("enterprise_name",userInfo.getEnterprise_name());
            showTitle = bundle.getBoolean("showTitle");
            if (showTitle){
                mToolBar.setVisibility(View.VISIBLE);
                mTvTitle.setText(enterprise_name+"考勤");
                mIvBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });
            }
        }

        // The tab titles, day attendance then month attendance, must line up with the order in
        // which the fragments are added below.
        String[] tabName = new String[]{"日考勤", "月考勤"};

        ArrayList<Fragment> fragments = new ArrayList<>();
        // The day page receives the enterprise id and the team name, while the month page gets the
        // enterprise id, the enterprise name and the team id.
        fragments.add(CheckWorkTeamDayFragment.Companion.getInstance(enterprise_id,teamName));
        fragments.add(CheckWorkTeamMonthFragment.getInstance(enterprise_id,enterprise_name,teamId));

        mViewPager.setAdapter(new ViewPageLogAdapter(getChildFragmentManager(), fragments, tabName));
        tabLayout.setupWithViewPager(mViewPager);
        // Posted so the indicator adjustment runs on a later UI-thread pass, after
        // setupWithViewPager has built the tabs.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                MyUtils.showTabTextAdapteIndicator(tabLayout);
            }
        });
    }

    /**
     * The keys written here must match those read in initView; showTitle has no fallback there, so
     * an absent flag means no toolbar.
     */
    public static CheckWorkTeamVp getInstance(int teamId,String teamName,int enterprise_id,String enterprise_name,boolean showTitle) {
        CheckWorkTeamVp fragment = new CheckWorkTeamVp();
        Bundle bundle = new Bundle();
        bundle.putInt("teamId", teamId);
        bundle.putString("teamName", teamName);
        bundle.putInt("enterprise_id", enterprise_id);
        bundle.putString("enterprise_name", enterprise_name);
        bundle.putBoolean("showTitle",showTitle);
        fragment.setArguments(bundle);
        return fragment;
    }
}
