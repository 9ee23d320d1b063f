/*
 * ViewPager adapter over a fragment list and a title list, which setData supplies together. The
 * titles decide the page count, and the fragments are handed back as given.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class VpAdapter extends FragmentStatePagerAdapter {

    private ArrayList<String> mTab = new ArrayList<>();
    private ArrayList<Fragment> list = new ArrayList<>();

    Context context;

    public VpAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    /**
     * Both lists are kept as passed. getCount reads the title list, so fragmentList needs at least
     * as many entries as tab.
     */
    public void setData(ArrayList<String> tab, ArrayList<Fragment> fragmentList) {
        mTab = tab;
        this.list = fragmentList;
    }


    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return mTab.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return  mTab.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild its existing pages on
        // notifyDataSetChanged, so a later setData shows up.
        return POSITION_NONE;
    }
}
