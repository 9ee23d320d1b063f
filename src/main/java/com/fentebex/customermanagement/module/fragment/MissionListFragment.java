/*
 * Shows a three-tab task screen. initView builds one MissionPageFragment per mission type, hands
 * them with the tab titles to a FragmentSupportAdapter on the ViewPager, and links the TabLayout
 * and the pager in both directions. The title add button opens TwoStageNavigationActivity with
 * request code 7, and the back button closes the host activity.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.FragmentSupportAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :任务Fragment
 */

public class MissionListFragment extends BaseVfourFragment {


    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.iv_title_add)
    ImageView ivTitleAdd;
    @BindView(android.R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;



    private FragmentSupportAdapter adapter;
    private List<Fragment> fragmentList;
    private String[] titles = new String[]{"我执行的", "我创建的","抄送我的"};


    @Override
    public void initView(View view) {
        titleTvTitle.setText("任务管理");
        ivTitleAdd.setVisibility(View.VISIBLE);
        fragmentList = new ArrayList<>();
        // Types are added in the order 1, 3, 2 so that each page lines up with titles by index.
        // Per the type comment in MissionPageFragment, 1 is executed by me, 3 is created by me and
        // 2 is copied to me.
        MissionPageFragment execut = MissionPageFragment.newInstance(1);
        MissionPageFragment create = MissionPageFragment.newInstance(3);
        MissionPageFragment cholesterol = MissionPageFragment.newInstance(2);
        fragmentList.add(execut);
        fragmentList.add(create);
        fragmentList.add(cholesterol);
        adapter = new FragmentSupportAdapter(getChildFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
        for (int i = 0; i < adapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(adapter.getPageTitle(i)), false);
        }
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the tabs added
        // in the loop above are replaced by equivalent ones.
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 2 keeps all three pages alive on either side of the current one, so switching
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(2);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        }); //监听

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the selected tab in step when the page is changed by swiping.
                tabLayout.getTabAt(position).select();
            }
        });

    }
    @OnClick(R.id.iv_title_add)
    void toAddMission(){
        Intent intent1 = new Intent(getActivity(), TwoStageNavigationActivity.class);
        intent1.putExtra("type", 14);
        // Request code 7 comes back to onActivityResult, which only passes it on to the
        // superclass.
        startActivityForResult(intent1,7);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.back)
    void back(){
        getActivity().finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mission_list;
    }
}
