/*
 * Serves a list of fragments and optional titles to a pager, and lets callers append or remove
 * pages at runtime. Each change calls notifyDataSetChanged, so the pager asks getItemPosition
 * again.
 */
package com.fentebex.customermanagement.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentSupportAdapter extends FragmentPagerAdapter {

    List<Fragment> fragmentList;
    String[] titles;

    public FragmentSupportAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {

        return fragmentList.get(position);
    }

    @Override
    public int getCount() {

        return fragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for a fragment no longer in the list tells the pager to drop its
        // page after removeFragment. Fragments still present keep their current index.
        int index = fragmentList.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // If the titles array is shorter than the fragment list, the extra pages get null titles.
        // For example, with 2 titles, position 2 fails the test 2 >= 3.
        if (titles != null && titles.length >= position+1) {
            return titles[position];
        }
        return null;
    }

    public void addFragment(Fragment fragment){
        if (fragmentList != null) {
            fragmentList.add(fragment);
            notifyDataSetChanged();
        }
    }

    public void removeFragment(int position){
        if (fragmentList != null) {
            for (int i=0; i<fragmentList.size(); i++) {
                if (position == i) {
                    fragmentList.remove(i);
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }


}
