/*
 * Shows a tabbed list of contracts for one employee: either the signed-in user, with the title for
 * my contracts, or a team member named in the arguments. getNewInstance packs the id, name and
 * team flag into the arguments. initView finds the views, and initData reads the arguments back to
 * pick the title, whether the title bar and add button appear, and which employee id the pages
 * load for. A ViewPager with four ContractFragment pages built by ViewPageContractAdapter is then
 * linked to the TabLayout. onClick handles back, which finishes the host activity, and add, which
 * opens OneStageNavigationActivity.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ViewPageContractAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import java.util.ArrayList;

public class ContractAdminFragment extends BaseVfourFragment implements View.OnClickListener
{

    private ImageView mIvTitleBack;
    private TextView mTitleTvTitle;
    private TextView mTvSave;
    private ImageView mIvTitleAdd;
    private TabLayout mTb;
    private ViewPager mViewPage;
    private LinearLayout mTitleBar;

    public ContractAdminFragment()
    {
        // Required empty public constructor
    }


    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_contract_admin;
    }

    @Override
    public void initView(View rootView)
    {
        mIvTitleBack = (ImageView) rootView.findViewById(R.id.iv_title_back);
        mTitleTvTitle = (TextView) rootView.findViewById(R.id.title_tv_title);
        mTvSave = (TextView) rootView.findViewById(R.id.tv_save);
        mIvTitleAdd = (ImageView) rootView.findViewById(R.id.iv_title_add);
        mTb = (TabLayout) rootView.findViewById(R.id.tb);
        mViewPage = (ViewPager) rootView.findViewById(R.id.view_page);
        mTitleBar = (LinearLayout) rootView.findViewById(R.id.ll_title_bar);

        initData();


    }

    private void initData()
    {
        // Arguments must have been set, as getNewInstance does, because the team flag, id and name
        // are read from them below.
        Bundle bundle = getArguments();

        // Starts as the signed-in user's id, or 0 when userInfo is null; team mode replaces it
        // with the id from the arguments.
        int employee_id = 0 ;
        if (userInfo!=null)
        {
            employee_id = userInfo.getEmployee_id();
        }

        boolean team_contract = bundle.getBoolean("team_contract");
        String employee = "";
        if (team_contract)
        {
            int id = bundle.getInt("id");
            employee = bundle.getString("name");
            mTitleTvTitle.setText(employee + "的合同");
            mTitleBar.setVisibility(View.VISIBLE);

            // The add button is shown only when the viewed employee is the signed-in user, e.g. id
            // 7 against a user id of 7. Otherwise it is hidden and gets no listener.
            if (id ==  userInfo.getEmployee_id())
            {
                mIvTitleAdd.setVisibility(View.VISIBLE);
                mIvTitleAdd.setOnClickListener(this);
            }else
            {
                mIvTitleAdd.setVisibility(View.GONE);
            }
            employee_id = id;


        } else
        {
            // In personal mode the title bar keeps the visibility its layout gives it, and the add
            // button gets no listener.
            mTitleTvTitle.setText("我的合同");

        }
        mIvTitleBack.setOnClickListener(this);

        // The page class is listed four times, giving four tabs. ViewPageContractAdapter receives
        // the employee id, name and team flag alongside.
        ArrayList datas = new ArrayList<>();
        datas.add(ContractFragment.class);
        datas.add(ContractFragment.class);
        datas.add(ContractFragment.class);
        datas.add(ContractFragment.class);
        ViewPageContractAdapter adapter = new ViewPageContractAdapter(getChildFragmentManager(), datas,getActivity(),employee_id,employee,team_contract);
        mViewPage.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to come
        // after setAdapter.
        mTb.setupWithViewPager(mViewPage);

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
           case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.iv_title_add:
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type",104);
                getActivity().startActivity(intent);
                break;
        }
    }
    /**
     * The keys written here are the ones initData reads.
     */
    public static ContractAdminFragment getNewInstance(int id,String name,boolean team_contract){
        Bundle bundle = new Bundle();
        bundle.putBoolean("team_contract",team_contract);
        bundle.putString("name",name);
        bundle.putInt("id",id);
        ContractAdminFragment fragment = new ContractAdminFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
