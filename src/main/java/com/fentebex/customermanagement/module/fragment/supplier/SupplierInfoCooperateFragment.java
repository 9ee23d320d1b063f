/*
 * Shows one supplier's details as two swipeable tabs, basic info and cooperation records, each a
 * child fragment built for the supplier_id read from the arguments. A ViewPageLogAdapter on the
 * child fragment manager supplies both pages to the ViewPager, and the TabLayout takes its tabs
 * from that pager. The back icon finishes the host activity.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ViewPageLogAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.module.fragment.SupplierCooperateFragment;
import com.fentebex.customermanagement.utils.MyUtils;

import java.util.ArrayList;

public class SupplierInfoCooperateFragment extends BaseVfourFragment {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private int supplier_id;
    private ArrayList<Fragment> fragmentList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supplier_info_cooperate;
    }

    @Override
    public void initView(View view) {
        titleTvTitle.setText("供应商信息");

        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt without a default returns 0 if the key is absent; getInstance always sets it.
            supplier_id = bundle.getInt("supplier_id");
        }

        // Titles pair with fragmentList by index: 0 is the info page and 1 is the cooperation
        // page.
        String title[] = new String[]{"基本信息", "合作记录"};
        fragmentList = new ArrayList<>();
        fragmentList.add(SupplierInforFragment.getInstance(supplier_id));
        fragmentList.add(SupplierCooperateFragment.getInstance(supplier_id));

        // The child fragment manager is used because the pages are nested inside this fragment.
        ViewPageLogAdapter viewPagerAdapter = new ViewPageLogAdapter(getChildFragmentManager(), fragmentList, title);
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // post runs the indicator adjustment after initView returns, once the TabLayout has been
        // given its tabs, rather than during setup.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                MyUtils.showTabTextAdapteIndicator(tabLayout);
            }
        });
    }

    @OnClick({R.id.iv_title_back})
    public void onViewClicked() {
        getActivity().finish();
    }

    /**
     * Stores the id under the key that initView reads.
     */
    public static SupplierInfoCooperateFragment getInstance(int supplier_id){
        SupplierInfoCooperateFragment supplierInfoCooperateFragment = new SupplierInfoCooperateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("supplier_id", supplier_id);
        supplierInfoCooperateFragment.setArguments(bundle);
        return supplierInfoCooperateFragment;
    }
}
