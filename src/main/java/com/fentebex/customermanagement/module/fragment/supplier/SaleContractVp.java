/*
 * Shows a two-page pager of sale contracts, a personal list and a team list, both built for the
 * signed-in user's enterprise. The two header tabs and the pager stay in step. Tapping a tab moves
 * the pager, and the page-change listener restyles both tabs for whichever page ends up selected,
 * so swipes and taps share one styling path. The add button opens the navigation activity for a
 * result, and the back button closes the host activity.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.FragmentSupportAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售合同
 */
public class SaleContractVp extends BaseVfourFragment {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    private FragmentSupportAdapter adapter;
    /**
     * Page order matters: index 0 is the personal list and index 1 the team list, matching the tab
     * click handlers and the switch in the page listener.
     */
    private List<Fragment> fragmentList;

    @Override
    public void initView(View rootView) {
        fragmentList = new ArrayList<>();
        // The trailing -1 and false are handed to the page factories as they stand, and userInfo
        // must already be filled in by the base class when initView runs.
        fragmentList.add(SaleContractFragment.getInstance(userInfo.getEnterprise_id(), userInfo.getEnterprise_name(), -1));
        fragmentList.add(SaleContractTeamFragment.getInstance(userInfo.getEnterprise_id(), userInfo.getEnterprise_name(),false));
        // The pages are managed by this fragment's child manager.
        adapter = new FragmentSupportAdapter(getChildFragmentManager(), fragmentList, null);
        // The adapter is attached before the listener, and onPageSelected fires only when the
        // selection changes, so the tab look for the first page on open comes from the layout.
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist, so the default branch does nothing. The selected
                // tab gets the white background with the accent text colour, and the other tab
                // gets the orange background with white text.
                switch (position) {
                    case 0:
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sale_contract_vp;
    }

    @OnClick(R.id.tv_personal)
    void clickPerson(){
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.tv_team)
    void clickTeam(){
        viewPager.setCurrentItem(1);
    }

    @OnClick(R.id.iv_title_back_)
    void finishPage(){
        getActivity().finish();
    }

    @OnClick(R.id.iv_add)
    void addCustom(){
        // Launched for a result with request code 44, carrying type 67 plus the user's enterprise
        // id and name.
        Intent intent = new Intent(getActivity(),OneStageNavigationActivity.class);
        intent.putExtra("type",67);
        intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
        intent.putExtra("teamName",userInfo.getEnterprise_name());
        startActivityForResult(intent, 44);
    }
}
