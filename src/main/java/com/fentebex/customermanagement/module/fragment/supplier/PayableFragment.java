/*
 * Shows three payable pages in a ViewPager, with three text tabs above it that switch pages and
 * mark the current one. getInstance stores the enterprise id and the starting page in the
 * arguments. initView reads them back, builds the pages and opens the starting page. A page-change
 * listener then keeps the tab highlight in step with the pager. initView uses the view fields at
 * once, so they must already be bound when it runs.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.FragmentSupportAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应商模块界面
 */
public class PayableFragment extends BaseVfourFragment implements View.OnClickListener {

    /**
     * Filled from the layout by PayableFragment_ViewBinding and set back to null on unbind.
     */
    TextView tvApproalByMe;
    TextView tvCreateByMe;
    TextView tvCopyToMe;
    ViewPager viewPager;
    ImageView ivTitleBack;
    ImageView ivTitleAdd;
    RelativeLayout rlTop;
    private List<Fragment> fragmentList;

    private FragmentSupportAdapter adapter;
    private int selectIndex = 0;
    /**
     * -1 means no enterprise id was given; it is passed unchanged to all three pages.
     */
    private int mEnterprise_id = -1;

    /**
     * Values go through the arguments Bundle so that they survive when the fragment is re-created.
     * The keys must match the ones read in initView.
     */
    public static PayableFragment getInstance(int enterprise_id, int selectIndex) {
        PayableFragment fragment = new PayableFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mEnterprise_id", enterprise_id);
        bundle.putInt("selectIndex", selectIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payable;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        // With no arguments, the field defaults stay: enterprise id -1 and page 0.
        if (bundle != null) {
            mEnterprise_id = bundle.getInt("mEnterprise_id", -1);
            selectIndex = bundle.getInt("selectIndex", 0);
        }
        ivTitleBack.setOnClickListener(this);
        ivTitleAdd.setOnClickListener(this);
        tvApproalByMe.setOnClickListener(this);
        tvCreateByMe.setOnClickListener(this);
        tvCopyToMe.setOnClickListener(this);

        fragmentList = new ArrayList<>();
        // A limit of 3 covers every page, so no page is destroyed when the user swipes away from
        // it.
        viewPager.setOffscreenPageLimit(3);
        // The first argument is 1, 2 and 3 in page order, so the order of these adds decides which
        // tab opens which page.
        fragmentList.add(PayablePageFragment.getInstance(1, mEnterprise_id, false, 2));
        fragmentList.add(PayablePageFragment.getInstance(2, mEnterprise_id, false, 2));
        fragmentList.add(PayablePageFragment.getInstance(3, mEnterprise_id, false, 2));
        // The child fragment manager ties the pages to this fragment rather than to the activity.
        adapter = new FragmentSupportAdapter(getChildFragmentManager(), fragmentList, null);
        viewPager.setAdapter(adapter);
        // Marks the first tab in advance. setToolbarBg overrides this for indexes 0 to 2, but any
        // other selectIndex leaves this tab highlighted.
        tvApproalByMe.setSelected(true);
        setToolbarBg(selectIndex);
        // The listener is added after this call, so this first jump fires no onPageSelected. That
        // is why setToolbarBg is called directly above.
        viewPager.setCurrentItem(selectIndex);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setToolbarBg(position);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.iv_title_add:
                // no action
                break;

            // Tab clicks only move the pager, and the highlight follows through onPageSelected.
            // For example, tapping tv_create_by_me selects page 1, which calls setToolbarBg(1).
            case R.id.tv_approal_by_me:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_create_by_me:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_copy_to_me:
                viewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * A value of exactly 1 clears the dim-behind flag and any other value adds it. The changed
     * attributes only take effect once they are written back with setAttributes.
     */
    private void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 设置选中的颜色
     */
    private void setToolbarBg(int index) {
        // For index 0, 1 or 2, exactly one tab ends up selected; any other value changes nothing.
        switch (index) {
            case 0:
                tvApproalByMe.setSelected(true);
                tvCreateByMe.setSelected(false);
                tvCopyToMe.setSelected(false);
                break;
            case 1:
                tvApproalByMe.setSelected(false);
                tvCreateByMe.setSelected(true);
                tvCopyToMe.setSelected(false);
                break;
            case 2:
                tvApproalByMe.setSelected(false);
                tvCreateByMe.setSelected(false);
                tvCopyToMe.setSelected(true);
                break;
        }
    }
}
