/*
 * Two-page ViewPager adapter that creates each fragment by name from the supplied class list.
 * Through the fragment's arguments, it tells the fragment which of the two goal kinds to show.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ViewPageGoalAdmin extends FragmentPagerAdapter {
    private Context mContext;

    private String[] mTab = {"个人目标", "团队目标"};
    private ArrayList<Class<? extends Fragment>> mList;



    public ViewPageGoalAdmin(FragmentManager fm, Context context, ArrayList<Class<? extends Fragment>> list) {
        super(fm);
        mContext = context;
        mList = list;

    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = Fragment.instantiate(mContext, mList.get(position).getName());

        Bundle bundle = new Bundle();
        // goal_type is the page position plus one, so index 0 gets 1 and index 1 gets 2; the
        // two-entry title array fixes the page count at two.
        bundle.putInt("goal_type",position+1);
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
