/*
 * Supplies four contract-list pages to a ViewPager. Each page is a fragment created from the class
 * at the same index in the supplied list. Each fragment receives the salesperson id, the name and
 * a team flag, which are fixed when the adapter is built, plus its own one-based contract type.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ViewPageContractAdapter extends FragmentPagerAdapter {
    private Context mContext;

    /**
     * The page count comes from this array, so the class list passed in needs at least four
     * entries or getItem fails at the missing index.
     */
    private String[] mTab = {"已签单合同", "已出货合同", "未出货合同", "在途合同"};
    private ArrayList<Class<? extends Fragment>> mList;

    private String name;//销售员名
    private boolean team_contract;
    private int id;

    public ViewPageContractAdapter(FragmentManager fm, ArrayList<Class<? extends Fragment>> list, Context context, int id, String name, boolean team_contract) {
        super(fm);
        mContext = context;
        mList = list;
        this.id = id;
        this.name = name;
        this.team_contract = team_contract;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = Fragment.instantiate(mContext, mList.get(position).getName());
        Bundle bundle = new Bundle();
        // contract_type is one-based: position 0 gives 1 and position 3 gives 4.
        bundle.putInt("contract_type", position + 1);
        bundle.putString("name", name);
        bundle.putInt("id", id);
        bundle.putBoolean("team_contract",team_contract);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return mTab.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTab[position];
    }
}
