/*
 * Hosts a two-page switch between the signed-in user's contracts and the team's contracts.
 * initView builds a personal ContractAdminFragment with the team flag false, and a
 * ContractTeamFragment. It shows both through a FragmentSupportAdapter in the ViewPager and
 * restyles the two labels whenever a page is selected. changeToPersonal and changeToTeam apply the
 * same styling and move the pager. back finishes the host activity, and addContract opens
 * OneStageNavigationActivity.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.FragmentSupportAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.widgets.PopupDialog;

import java.util.ArrayList;
import java.util.List;

public class ContractFirstFloorFragment extends  BaseVfourFragment {

    TextView tvPersonal;
    TextView tvTeam;
    ViewPager viewPager;
    PopupDialog addMissionDialog = null;
    private List<Fragment> fragmentList;
    private FragmentSupportAdapter adapter;

    @Override
    public void initView(View rootView) {
        fragmentList = new ArrayList<>();

        // userInfo is used here without a check, so a signed-in user must exist when the view is
        // set up.
        ContractAdminFragment fragmentPersonal = ContractAdminFragment.getNewInstance(userInfo.getEmployee_id(),userInfo.getEmployee_name(),false);
        ContractTeamFragment fragmentTeam = new ContractTeamFragment();

        fragmentList.add(fragmentPersonal);
        fragmentList.add(fragmentTeam);

        // The child fragment manager is used because both pages live inside this fragment.
        adapter = new FragmentSupportAdapter(getChildFragmentManager(),fragmentList,null);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                // Position 0 is the personal page and 1 the team page, matching the order in
                // fragmentList. The selected label gets a white background with orange text, and
                // the other gets orange with white text.
                switch (position){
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
                }
            }
        });
    }

    /**
     * Styling is applied here as well as in onPageSelected, because ViewPager reports a selection
     * only when the page actually changes.
     */
    void changeToPersonal(){
        tvPersonal.setBackgroundResource(R.drawable.task_left_white);
        tvTeam.setBackgroundResource(R.drawable.task_right_orange);
        tvPersonal.setTextColor(Color.parseColor("#FF7723"));
        tvTeam.setTextColor(Color.parseColor("#ffffff"));
        viewPager.setCurrentItem(0);
    }

    void changeToTeam(){
        tvPersonal.setBackgroundResource(R.drawable.task_left_orange);
        tvTeam.setBackgroundResource(R.drawable.task_right_white);
        tvPersonal.setTextColor(Color.parseColor("#ffffff"));
        tvTeam.setTextColor(Color.parseColor("#FF7723"));
        viewPager.setCurrentItem(1);
    }

    void back(){
        getActivity().finish();
    }

    void addContract(){
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        // The same type extra is used by the add button in ContractAdminFragment, so both routes
        // launch OneStageNavigationActivity the same way.
        intent.putExtra("type",104);
        getActivity().startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_contract_fisrt_flool;
    }
}
