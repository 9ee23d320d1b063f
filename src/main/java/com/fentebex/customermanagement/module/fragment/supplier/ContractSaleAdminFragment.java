/*
 * Hosts the sales contract management screen: a tab bar over a pager with four status tabs, plus
 * back and add buttons in the title bar. initView settles which enterprise and team apply, builds
 * one Intent to the navigation activity carrying them, and initData sets up the tabs and
 * listeners. The add button reuses that Intent with type 67.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ViewPageLogAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import java.util.ArrayList;

public class ContractSaleAdminFragment extends BaseVfourFragment implements View.OnClickListener {
    private TabLayout mTb;
    private ViewPager mViewPage;
    private int mEnterprise_id;
    private String teamName;
    private Intent intent;
    private TextView mTitleTvTitle;
    private ImageView mIvTitleAdd;
    private ImageView mIvTitleBack;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contract_sale_admin;
    }

    @Override
    public void initView(View view) {
        mIvTitleBack = (ImageView) view.findViewById(R.id.iv_title_back);
        mTitleTvTitle = (TextView) view.findViewById(R.id.title_tv_title);
        mIvTitleAdd = (ImageView) view.findViewById(R.id.iv_title_add);
        mTb = (TabLayout) view.findViewById(R.id.tb);
        mViewPage = (ViewPager) view.findViewById(R.id.view_page);
        Bundle bundle = getArguments();
        // When arguments exist but teamName is empty, both the name and the id are replaced by the
        // logged-in user's enterprise, overriding any id passed in; with no arguments at all the
        // id stays 0 and the name null.
        if(bundle!=null){
            mEnterprise_id = bundle.getInt("mEnterprise_id");
            teamName = bundle.getString("teamName");
            if(TextUtils.isEmpty(teamName)){
                teamName=userInfo.getEnterprise_name();
                mEnterprise_id=userInfo.getEnterprise_id();
            }
        }

        // Built once here, after the id and name are settled, so every add click carries the same
        // enterprise id and team name.
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("mEnterprise_id", mEnterprise_id);
        intent.putExtra("teamName", teamName);
        initData();
    }

    private void initData() {
        mIvTitleAdd.setVisibility(View.VISIBLE);
        mIvTitleAdd.setOnClickListener(this);
        // Four status labels, handed to the pager adapter together with the fragment list.
        String[] strs = new String[]{"签约中", "已签约", "已完成", "已作废"};
        mTitleTvTitle.setText("销售合同管理");
        mIvTitleBack.setOnClickListener(this);
        ArrayList<Fragment> fragments = new ArrayList<>();
        mViewPage.setAdapter(new ViewPageLogAdapter(getChildFragmentManager(), fragments, strs));
        mTb.setupWithViewPager(mViewPage);
    }

    //获得ContractSaleAdminFragment的实例并传递参数
    public static ContractSaleAdminFragment getNewInstance(int mEnterprise_id,String teamName){
        //传递数据
        Bundle bundle = new Bundle();
        bundle.putInt("mEnterprise_id", mEnterprise_id);
        bundle.putString("teamName", teamName);

        ContractSaleAdminFragment fragment = new ContractSaleAdminFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.iv_title_add:
                // The same extra is put again on each click and simply overwrites itself, so
                // repeated clicks start the activity with identical intents.
                intent.putExtra("type", 67);
                getActivity().startActivity(intent);
                break;
            default:
                break;
        }
    }
}
