/*
 * Shows one person's logs as a single tabbed page, configured by the arguments that getInstance
 * packs into a Bundle. initView reads those arguments before calling initData, because initData
 * passes the employee id, name and isFromTeam on to the DailyLogPageFragment1 page. The toolbar is
 * hidden when the screen is opened from a team. Otherwise it shows the person's name with add and
 * back buttons, which onClick handles.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.adapter.ViewPageLogAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;

import java.util.ArrayList;

import org.devio.takephoto.R;

public class LogVPFragment extends BaseVfourFragment implements View.OnClickListener {

    private TabLayout mTb;
    private ViewPager mViewPage;
    private ImageView mIvTitleAdd;
    private ImageView mIvTitleBack;
    private TextView mTitleTvTitle;
    private boolean isPerson;
    private String mName;
    private int mEmployee_id;
    private boolean isFromTeam;
    private View view;

    @Override
    public void initView(View inflate) {
        mTb = inflate.findViewById(com.fentebex.customermanagement.R.id.tb);
        mViewPage = inflate.findViewById(com.fentebex.customermanagement.R.id.view_page);
        Bundle arguments = getArguments();
        // Without arguments, or with isPerson false, the toolbar views are not looked up and the
        // page gets the field defaults: id 0, a null name and isFromTeam false.
        if (arguments != null) {
            isPerson = arguments.getBoolean("isPerson");
            if (isPerson) {
                // The toolbar id comes from the imported org.devio.takephoto R class, while every
                // other view here uses the app's own R.
                view = inflate.findViewById(R.id.toolbar);
                mName = arguments.getString("name");
                mEmployee_id = arguments.getInt("employee_id");
                isFromTeam = arguments.getBoolean("isFromTeam");
                if (isFromTeam) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    mTitleTvTitle = inflate.findViewById(com.fentebex.customermanagement.R.id.title_tv_title);
                    mTitleTvTitle.setText(mName + "的日志");
                    mIvTitleAdd = inflate.findViewById(com.fentebex.customermanagement.R.id.iv_title_add);
                    mIvTitleBack = inflate.findViewById(com.fentebex.customermanagement.R.id.iv_title_back);
                    mIvTitleAdd.setOnClickListener(this);
                    mIvTitleBack.setOnClickListener(this);
                    mIvTitleAdd.setVisibility(View.VISIBLE);
                }
            }
        }
        initData();
    }

    private void initData() {
        // A single page under the one title; its type 1 and the empty trailing string are fixed.
        mViewPage.setOffscreenPageLimit(5);
        String[] titles = new String[]{"日"};
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(DailyLogPageFragment1.newInstance(1, mEmployee_id, mName, isFromTeam, ""));
        mViewPage.setAdapter(new ViewPageLogAdapter(getChildFragmentManager(), list, titles));
        mTb.setupWithViewPager(mViewPage);
    }

    /**
     * The Bundle keys set here must match those read in initView, or the page receives default
     * values.
     */
    public static LogVPFragment getInstance(boolean isPerson, int id, String name, boolean isFromTeam) {
        LogVPFragment fragment = new LogVPFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPerson", isPerson);
        bundle.putInt("employee_id", id);
        bundle.putString("name", name);
        bundle.putBoolean("isFromTeam", isFromTeam);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return com.fentebex.customermanagement.R.layout.fragment_log_vp;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == com.fentebex.customermanagement.R.id.iv_title_add) {
            Intent intent = new Intent(getActivity(), TwoStageNavigationActivity.class);
            // Opens the navigation activity with type 7 without waiting for a result.
            intent.putExtra("type", 7);
            getActivity().startActivity(intent);
        } else if (i == com.fentebex.customermanagement.R.id.iv_title_back) {
            getActivity().finish();
        }
    }
}
