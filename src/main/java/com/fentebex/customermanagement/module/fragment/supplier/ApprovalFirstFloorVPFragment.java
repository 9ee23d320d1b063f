/*
 * Hosts the approval screen: a titled page whose tab strip and pager switch among three lists.
 * Each list is a MyCreateFragment built with the same enterprise id and a type of 1, 2 or 3 in tab
 * order. getInstance stores the starting tab and the enterprise id in the arguments. initView
 * reads them back, builds the pages and the adapter, and prepares a right-side popup that the
 * title's add icon opens. The view fields must already be bound before initView runs, because it
 * uses them at once.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.FragmentSupportAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.widgets.HomeRightWindow;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应商客户-审批一级导航
 * A simple {@link Fragment} subclass.
 */
public class ApprovalFirstFloorVPFragment extends BaseVfourFragment implements View.OnClickListener {
    TabLayout mTb;
    ViewPager viewPager;
    private List<Fragment> fragmentList;
    private FragmentSupportAdapter adapter;
    private int mEnterprise_id;
    private int selectIndex;

    TextView title_tv_title;
    ImageView iv_title_add;
    HomeRightWindow mRightWindow;//右侧弹窗
    private BasePopupView mWindowAdd;


    /**
     * 初始化
     */
    @Override
    public void initView(View v) {
        title_tv_title.setText("审批");

        iv_title_add.setVisibility(View.VISIBLE);
        iv_title_add.setOnClickListener(this);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing keys fall back to 0, so with no value given the first tab opens and every
            // page gets enterprise id 0.
            selectIndex = arguments.getInt("type_approval", 0);
            mEnterprise_id = arguments.getInt("mEnterprise_id", 0);
        }

        fragmentList = new ArrayList<>();

        // A limit of 3 with only three pages keeps every page alive while swiping, so no list is
        // torn down and rebuilt.
        viewPager.setOffscreenPageLimit(3);


        // Titles are matched by position to the three pages added below, so both must stay in the
        // same order.
        String[] types = new String[]{"我审批的", "我申请的", "抄送我的"};

        fragmentList.add(MyCreateFragment.getInstance(mEnterprise_id, 1, false));
        fragmentList.add(MyCreateFragment.getInstance(mEnterprise_id, 2, false));
        fragmentList.add(MyCreateFragment.getInstance(mEnterprise_id, 3, false));


        adapter = new FragmentSupportAdapter(getChildFragmentManager(), fragmentList, types);
        viewPager.setAdapter(adapter);
        // The start tab is set before the TabLayout is linked, so the linked tabs open on the same
        // page as the pager.
        viewPager.setCurrentItem(selectIndex);
        mTb.setupWithViewPager(viewPager);

        MyUtils.showTabTextAdapteIndicator(mTb);

        // 右侧弹框
        mRightWindow = new HomeRightWindow(getContext(), getActivity(), userInfo);
        // The popup is built once here and reused on each tap of the add icon.
        mWindowAdd = new XPopup.Builder(getContext())
                .popupPosition(PopupPosition.Right)//右边
                .hasStatusBarShadow(true) //启用状态栏阴影
                .asCustom(mRightWindow);
    }

    @Override
    public void onClick(View v) {
        // Tab ids map to pager positions 0, 1 and 2, which is the order the pages were added in
        // initView.
        switch (v.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;

            case R.id.tv_approal_by_me://我审批的
                viewPager.setCurrentItem(0);
                break;

            case R.id.tv_create_by_me://我申请的
                viewPager.setCurrentItem(1);
                break;

            case R.id.tv_copy_to_me://抄送我的
                viewPager.setCurrentItem(2);
                break;

            case R.id.iv_title_add://右侧图标
                mWindowAdd.show();
                break;

        }
    }

    /**
     * Example: getInstance(2, 15) opens on the third tab, and all three pages receive enterprise
     * id 15.
     */
    public static ApprovalFirstFloorVPFragment getInstance(int selectIndex, int mEnterprise_id) {
        ApprovalFirstFloorVPFragment fragment = new ApprovalFirstFloorVPFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type_approval", selectIndex);
        bundle.putInt("mEnterprise_id", mEnterprise_id);
        fragment.setArguments(bundle);


        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_approval_first_floor_vp;
    }
}
