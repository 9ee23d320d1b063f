/*
 * Hosts two purchase lists in a ViewPager and keeps the two top tab labels styled to match the
 * page in view. The first page is built from the launch arguments and the current user's
 * enterprise; the second is a team list. getInstance packs status, the choice flag and a date
 * range into the arguments, and initView reads them back before building the first page, so the
 * arguments must be set before the view is created. Tapping a tab label moves the pager, and the
 * page-change listener then restyles both labels. The add button opens the navigation activity and
 * the back button closes the host activity.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
 * 采购商品
 */
public class CaigouVp extends BaseVfourFragment {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    private List<Fragment> fragmentList;
    private FragmentSupportAdapter adapter;

    /**
     * Stays -1 only when no arguments were supplied; if arguments exist but lack a "status" key,
     * getInt gives 0 instead.
     */
    private int status=-1;
    private String start_d;
    private String end_d;
    private boolean isChoose;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_caigou_vp;
    }

    @Override
    public void initView(View view) {
        // Without arguments every launch option keeps its field default: not choosing, status -1,
        // null dates.
        Bundle arguments = getArguments();
        if (arguments!=null){
            isChoose=arguments.getBoolean("isChoose");
            status=arguments.getInt("status");
            start_d=arguments.getString("start_date");
            end_d=arguments.getString("end_date");
        }
        fragmentList = new ArrayList<>();
        // Page 0 gets the enterprise id and name from userInfo plus every launch option, so
        // userInfo must be set before initView runs.
        fragmentList.add(PurchaseFragment.getInstance(userInfo.getEnterprise_id(),userInfo.getEnterprise_name(),isChoose,status,true,start_d,end_d));
        fragmentList.add(new PurchaseTeamFragment());
        adapter = new FragmentSupportAdapter(getChildFragmentManager(), fragmentList, null);
        viewPager.setAdapter(adapter);
        // Styling is applied only when the page changes, so the labels keep their layout
        // appearance until the first swipe or tap.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                switch (position){
                    // The selected tab gets a white background with accent text and the other tab
                    // an orange background with black text; case 1 is the mirror of this.
                    case 0:
                        tvPersonal.setBackgroundResource(R.drawable.task_left_white);
                        tvTeam.setBackgroundResource(R.drawable.task_right_orange);
                        tvPersonal.setTextColor(Color.parseColor("#FF7723"));
                        tvTeam.setTextColor(Color.parseColor("#000000"));
                        break;
                    case 1:
                        tvPersonal.setBackgroundResource(R.drawable.task_left_orange);
                        tvTeam.setBackgroundResource(R.drawable.task_right_white);
                        tvPersonal.setTextColor(Color.parseColor("#000000"));
                        tvTeam.setTextColor(Color.parseColor("#FF7723"));
                        break;
                }
            }
        });
    }

    /**
     * Tab indices follow the order pages were added in initView: 0 for the personal page, 1 for
     * the team page.
     */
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

    /**
     * Opens the navigation screen with type 61 and the user's enterprise, using request code 35.
     */
    @OnClick(R.id.iv_add)
    void addCustom(){
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 61);
        intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
        intent.putExtra("teamName", userInfo.getEnterprise_name());
        startActivityForResult(intent,35);
    }
    /**
     * Keys written here must match those read in initView; the dates are stored as start_date and
     * end_date but land in start_d and end_d.
     */
    public static CaigouVp getInstance(int status,boolean isChoose,String start_date,String end_date){
        CaigouVp fragment=new CaigouVp();
        Bundle bundle=new Bundle();
        bundle.putInt("status",status);
        bundle.putString("start_date",start_date);
        bundle.putString("end_date",end_date);
        bundle.putBoolean("isChoose",isChoose);
        fragment.setArguments(bundle);
        return fragment;
    }
}
