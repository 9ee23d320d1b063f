/*
 * Shows a three-tab pager of MyCreateFragment pages for one enterprise id, plus a title-bar add
 * button that opens a small popup of three application types and dims the window behind it.
 * getInstance packs the starting tab and the enterprise id into the arguments, and initView reads
 * them back, wires the clicks, fills the pager and builds the popup. Tab highlighting goes through
 * setToolbarBg, which runs once for the starting index and then on every page change. Showing the
 * popup sets the window alpha to 0.5, and its dismiss listener sets it back to 1.0.
 */
package com.fentebex.customermanagement.module.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.FragmentSupportAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.fragment.supplier.MyCreateFragment;
import com.fentebex.customermanagement.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ApprovalWaitForFragment extends BaseVfourFragment  implements View.OnClickListener {


    @BindView(R.id.tv_approal_by_me)
    TextView tvApproalByMe;
    @BindView(R.id.tv_create_by_me)
    TextView tvCreateByMe;
    @BindView(R.id.tv_copy_to_me)
    TextView tvCopyToMe;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.iv_title_add)
    ImageView ivTitleAdd;

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * Starting tab from the arguments; 0, 1 and 2 match the three labels, and it stays 0 when
     * there are no arguments.
     */
    private int selectIndex;
    /**
     * Enterprise id given to all three pages and to the pay entry of the popup; it is 0 when the
     * arguments lack it.
     */
    private int mEnterprise_id;
    private List<Fragment> fragmentList;
    private FragmentSupportAdapter adapter;

    @Override
    public void initView(View v) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectIndex = bundle.getInt("selectIndex", 0);
            mEnterprise_id  = bundle.getInt("mEnterprise_id", 0);
        }
        ivTitleBack.setOnClickListener(this);
        ivTitleAdd.setOnClickListener(this);
        tvApproalByMe.setOnClickListener(this);
        tvCreateByMe.setOnClickListener(this);
        tvCopyToMe.setOnClickListener(this);
        // Pages 0, 1 and 2 are built with type 1, 2 and 3, in the same order as the labels that
        // onClick maps to pager indices 0, 1 and 2.
        fragmentList = new ArrayList<>();
        fragmentList.add(MyCreateFragment.getInstance(mEnterprise_id, 1, false));
        fragmentList.add(MyCreateFragment.getInstance(mEnterprise_id, 2, false));
        fragmentList.add(MyCreateFragment.getInstance(mEnterprise_id, 3, false));
        // A limit of 3 is at least the page count minus one, so all three pages stay alive while
        // swiping.
        viewPager.setOffscreenPageLimit(3);
        adapter = new FragmentSupportAdapter(getActivity().getSupportFragmentManager(), fragmentList, null);
        viewPager.setAdapter(adapter);
        tvApproalByMe.setSelected(true);
        // The labels are set from selectIndex before the listener is attached, so the first
        // highlight does not depend on onPageSelected firing.
        setToolbarBg(selectIndex);

        viewPager.setCurrentItem(selectIndex);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setToolbarBg(position);
            }
        });
        initPopwindow();
    }
    private PopupWindow popupWindow;
    private void initPopwindow() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_add_approve, null, false);
        popupWindow = new PopupWindow(view, ScreenUtil.dip2px(getActivity(), 90), ScreenUtil.dip2px(getActivity(), 112), true);
        //如果需要获取焦点或者点击事件有效，那么就写上以下两行代码
        popupWindow.setTouchable(true);
        // With outside touch on and a background set, a tap outside the popup dismisses it, and
        // that fires the dismiss listener below.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.cc_chat_new_bg));

        TextView tvPayApply = (TextView) view.findViewById(R.id.tv_pay_apply);
        TextView tvBaoxiaoApply = (TextView) view.findViewById(R.id.tv_baoxiao_apply);
        TextView tvOthersApply = (TextView)view.findViewById(R.id.tv_others_apply);
        popupWindow.setContentView(view);

        // Every dismissal, whether from an entry tap or an outside tap, restores full alpha and
        // clears the dim that onClick set.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(getActivity(), 1.0f);
            }
        });

        // Each entry closes the popup and then opens OneStageNavigationActivity with type 51, 52
        // or 53; only this entry also passes mEnterprise_id.
        tvPayApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 51);
                intent.putExtra("mEnterprise_id", mEnterprise_id);
                startActivity(intent);
            }
        });
        tvBaoxiaoApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 52);
                startActivity(intent);
            }
        });
        tvOthersApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 53);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_title_back:
                getActivity().finish();

                break;
            case R.id.iv_title_add:
                // Returning while the popup is open keeps a second tap from dimming the window
                // again.
                if (popupWindow.isShowing()){
                    return;
                }
                setBackgroundAlpha(getActivity(), 0.5f);
                // The x offset is rlTop's width minus the popup's width plus ScreenUtil.dip2px(8),
                // measured from the anchor's left edge; the y offset is ScreenUtil.dip2px(0).
                popupWindow.showAsDropDown(ivTitleAdd, rlTop.getWidth()-popupWindow.getWidth()+ScreenUtil.dip2px(getActivity(), 8), ScreenUtil.dip2px(getActivity(), 0));
                break;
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
     * Changes the alpha of the activity's whole window; a value of exactly 1 clears
     * FLAG_DIM_BEHIND and any other value adds it, so 0.5f dims and 1.0f restores.
     */
    private void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    /**
     * These arguments are the only source initView reads; a fragment made without this factory
     * starts on tab 0 with enterprise id 0.
     */
    public static ApprovalWaitForFragment getInstance(int selectIndex, int enterprise_id){
        ApprovalWaitForFragment fragment = new ApprovalWaitForFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("selectIndex", selectIndex);
        bundle.putInt("mEnterprise_id", enterprise_id);
        fragment.setArguments(bundle);
        return  fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wait_approval;
    }
    /**
     * Marks one of the three labels selected for positions 0 to 2; any other position changes
     * nothing.
     */
    private void setToolbarBg(int position){
        switch (position){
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
