/*
 * Hosts a two-page pager of customer views with a two-tab header that follows the current page.
 * When team_index is "-1", the pages are the personal customer list and a company count page, and
 * the enterprise name becomes the title. Otherwise the second page shows the details of the user's
 * team, and the tab header replaces the toolbar. Tapping a tab changes the pager page, and the
 * page-change listener recolours both tabs, so swipes and taps end in the same tab state.
 */
package com.fentebex.customermanagement.module.fragment;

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

public  class CustomVp extends BaseVfourFragment {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private FragmentSupportAdapter adapter;//viewpager 适配器
    private List<Fragment> fragmentList;
    @Override
    public void initView(View view) {
        fragmentList = new ArrayList<>();
        // The personal list is the first page in both branches, so tab 0 always maps to it.
        MyCustomListFragment myCustomFragment = MyCustomListFragment.getInstance(-1, "", 0, false);
        // Writing "-1".equals(...) means a null team_index does not throw; it falls into the team
        // branch.
        if ("-1".equals(userInfo.getTeam_index())){
            fragmentList.add(myCustomFragment);
            CusomCompanyCountFragment companyCountFragment = new CusomCompanyCountFragment();
            fragmentList.add(companyCountFragment);
            tvTitle.setText(userInfo.getEnterprise_name());
        }else {
            fragmentList.add(myCustomFragment);
            CustomTeamDetailFragment customTeamFragment = CustomTeamDetailFragment.getInstance(userInfo.getTeam_id(),false);
            fragmentList.add(customTeamFragment);
            rlTop.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
        }
        // The pages are managed by this fragment's child manager.
        adapter = new FragmentSupportAdapter(getChildFragmentManager(),fragmentList,null);
        viewPager.setAdapter(adapter);
        // Only pages 0 and 1 exist: the selected tab gets a white background with orange text and
        // the other tab the reverse. The starting page keeps the colours from the layout, since
        // onPageSelected fires only on a change.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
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
    @OnClick(R.id.tv_personal)
    void clickPerson(){
       viewPager.setCurrentItem(0);
    }
    @OnClick(R.id.tv_team)
    void clickTeam(){
        viewPager.setCurrentItem(1);
    }

    /**
     * Both back icons share this handler and close the hosting activity.
     */
    @OnClick({R.id.iv_title_back, R.id.iv_title_back_})
    void finishPage(){
        getActivity().finish();
    }

    @OnClick(R.id.iv_add)
    void addCustom(){
        // The type extra tells the host activity which screen to open.
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type",5);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_vp;
    }
}
