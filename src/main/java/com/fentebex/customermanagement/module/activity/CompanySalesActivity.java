/*
 * Shows sales for the current employee, for a company team, or for both in a swipeable pager.
 * initView reads enterpriseId, enterpriseName and type from the intent. It fills fragmentList with
 * the mine fragment, the team fragment, or both, and hands the list to the pager's adapter.
 * setToolbarBg keeps the two tab labels' selected state in step with the current page, whether the
 * page changes by swiping or by tapping a label in onViewClicked.
 */
package com.fentebex.customermanagement.module.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.FragmentSupportAdapter;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.module.fragment.CompanySalesMineFragment;
import com.fentebex.customermanagement.module.fragment.CompanySalesTeamFragment;

import java.util.ArrayList;
import java.util.List;

public class CompanySalesActivity extends BaseFragmentActivity {
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.tv_team)
    TextView tvTeam;

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.title_tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_vp)
    LinearLayout llVp;

    private List<Fragment> fragmentList;
    private FragmentSupportAdapter adapter;
    private int selectIndex = 0;//默认个人
    private int enterpriseId = -1;
    private String enterpriseName = "";
    //1 只显示个人销售，2 只显示团队销售，3 个人和团队都显示
    private int type=1;

    @Override
    public void initView() {
        enterpriseId = getIntent().getIntExtra("enterpriseId", -1);
        enterpriseName = getIntent().getStringExtra("enterpriseName");
        type = getIntent().getIntExtra("type", 1);
        // The team label gets the company name only when one was passed.
        if (!TextUtils.isEmpty(enterpriseName)) {
            tvTeam.setText("团队销售(" + enterpriseName + ")");
        }
        fragmentList = new ArrayList<>();
        // Types 1 and 2 hide llVp and show a plain title, since only one page exists.
        if (type == 1) {
            llVp.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(userInfo.getEmployee_name() + "销售管理");
            fragmentList.add(CompanySalesMineFragment.getInstance(enterpriseId, enterpriseName));
        } else if (type == 2) {
            llVp.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(enterpriseName + "销售管理");
            fragmentList.add(CompanySalesTeamFragment.getInstance(enterpriseId, enterpriseName));
        } else if (type == 3) {
            // A limit of 2 with two pages keeps both fragments alive while switching between them.
            viewPager.setOffscreenPageLimit(2);
            fragmentList.add(CompanySalesMineFragment.getInstance(enterpriseId, enterpriseName));
            fragmentList.add(CompanySalesTeamFragment.getInstance(enterpriseId, enterpriseName));
            llVp.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
        }
        adapter = new FragmentSupportAdapter(getSupportFragmentManager(), fragmentList, null);
        viewPager.setAdapter(adapter);
        //默认选中
        tvMine.setSelected(true);
        // selectIndex starts at 0, so the mine label starts selected; in type 2 that first page
        // holds the team fragment while llVp is hidden.
        setToolbarBg(selectIndex);
        viewPager.setCurrentItem(selectIndex);
        // Fires for swipes and for setCurrentItem calls alike, so the labels follow the page
        // either way.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setToolbarBg(position);
            }
        });
    }

    private void setToolbarBg(int position) {
        // Positions other than 0 and 1 change nothing.
        switch (position) {
            case 0:
                tvMine.setSelected(true);
                tvTeam.setSelected(false);
                break;
            case 1:
                tvMine.setSelected(false);
                tvTeam.setSelected(true);
                break;
        }
    }

    @OnClick({R.id.title_image_back, R.id.tv_mine, R.id.tv_team})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_image_back:
                finish();
                break;
            case R.id.tv_mine:
                // Tapping a label only moves the pager; the page listener then updates the labels.
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_team:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_sales;
    }
}
