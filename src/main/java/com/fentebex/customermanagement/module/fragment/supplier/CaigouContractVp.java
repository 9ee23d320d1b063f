/*
 * Hosts two pages in a ViewPager, a personal contract list and the team list, both created for the
 * signed-in user's enterprise, with a two-tab header above them. Tapping a tab calls
 * setCurrentItem, and a page-change listener restyles the tabs for both taps and swipes. The add
 * button opens the same navigation activity as the team page's add button, with the same "type" 62
 * and request code 40.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.FragmentSupportAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购合同——viewpager
 */
public class CaigouContractVp extends BaseVfourFragment {

    ViewPager viewPager;
    TextView tvPersonal;
    TextView tvTeam;
    RelativeLayout rlTop;

    /**
     * The order sets the page index: 0 is the personal list and 1 is the team list, matching
     * clickPerson, clickTeam and the tab styling.
     */
    private List<Fragment> fragmentList;
    private FragmentSupportAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_caigou_contract_vp;
    }

    @Override
    public void initView(View view) {
        fragmentList = new ArrayList<>();
        fragmentList.add(CaigouContractFragment.getInstance(userInfo.getEnterprise_id(),userInfo.getEnterprise_name(),-1));
        // confirmMoney is false here, so the team page starts with all statuses and without the
        // extra title bar.
        fragmentList.add(CaigouContractTeamFragment.getInstance(userInfo.getEnterprise_id(),userInfo.getEnterprise_name(),false));
        // Passes this fragment's child manager and null as the third argument.
        adapter = new FragmentSupportAdapter(getChildFragmentManager(), fragmentList, null);
        viewPager.setAdapter(adapter);
        // onPageSelected runs for swipes and for setCurrentItem alike, so the tab styles change in
        // this one place only.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // The selected tab gets the white drawable with #FF7723 text, and the
                        // other tab gets the orange drawable with white text.
                        tvPersonal.setBackgroundResource(R.drawable.task_left_white);
                        tvTeam.setBackgroundResource(R.drawable.task_right_orange);
                        tvPersonal.setTextColor(Color.parseColor("#FF7723"));
                        tvTeam.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    case 1:
                        tvPersonal.setBackgroundResource(R.drawable.task_left_orange);
                        tvTeam.setBackgroundResource(R.drawable.task_right_white);
                        tvPersonal.setTextColor(Color.parseColor("#ffffff"));
                        tvTeam.setTextColor(Color.parseColor("#FF7723"));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    void clickPerson() {
        viewPager.setCurrentItem(0);
    }

    void clickTeam() {
        viewPager.setCurrentItem(1);
    }

    void finishPage() {
        getActivity().finish();
    }

    /**
     * Builds a new intent on each tap from the user info, not from fragment arguments.
     */
    void addCustom() {
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        //采购合同
        intent.putExtra("type", 62);
        intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
        intent.putExtra("teamName", userInfo.getEnterprise_name());
        startActivityForResult(intent,40);
    }
}
