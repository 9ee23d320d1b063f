/*
 * Shows the member detail screen for one employee inside a ViewPager with a single page. The
 * employee id and the hide-edit flag come from the Intent, and an id of 0 falls back to the
 * logged-in user. initView finds the views and sets the top margin before initData builds the
 * page, so those views must exist first.
 */
package com.fentebex.customermanagement.module.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ViewPageLogAdapter;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.module.fragment.MemberDetailFragment;

import java.util.ArrayList;

public class DangAnFirstFloorActivity extends BaseFragmentActivity {

    private TabLayout mTb;
    private ViewPager mViewPage;
    private LinearLayout mLlRootview;
    private int employee_id;
    private ImageView mIvBack;
    private TextView mTvTitle;
    /**
     * Passed to MemberDetailFragment as its third argument; false when the Intent lacks it.
     */
    private boolean hide_edit;


    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            employee_id = intent.getIntExtra("employee_id", 0);
            hide_edit = intent.getBooleanExtra("hide_edit", false);
        }
        // Covers both a missing extra and an explicit 0.
        if (employee_id == 0){
            employee_id = userInfo.getEmployee_id();
        }
        mTb = findViewById(R.id.tb);
        mViewPage = findViewById(R.id.vp);
        mLlRootview = (LinearLayout) findViewById(R.id.root_view);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.title_tv_title);

        // Applied to the root view before the pager is filled.
        marginTopBar(mLlRootview);

        initData();

    }

    private void initData() {

        ArrayList<Fragment> fragments = new ArrayList<>();
        mTvTitle.setText("个人信息");
        // One title for the one fragment, so the adapter's title and fragment lists stay the same
        // length.
        String[] strings = {""};
        MemberDetailFragment memberDetailFragment = MemberDetailFragment.newInstance(employee_id, true,hide_edit);


        fragments.add(memberDetailFragment);
        // With a single page the TabLayout is hidden, but it is still linked to the pager below.
        mTb.setVisibility(View.GONE);
        mViewPage.setAdapter(new ViewPageLogAdapter(getSupportFragmentManager(), fragments, strings));
        //  设置TabLayout和ViewPager联动
        mTb.setupWithViewPager(mViewPage);

        // The back icon is wired here by hand, since this activity has no ViewBinding of its own.
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        //设置返回的layout资源id
        return R.layout.activity_dang_an_first_floor;
    }
}
