package com.fentebex.customermanagement.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A FragmentSupportAdapter that starts empty; the screen hands over its titles and its pages with
 * the two reset calls before setting it on the pager.
 */
public class FragmentAdapter extends FragmentSupportAdapter {

    public FragmentAdapter(FragmentManager fm) {
        super(fm, new ArrayList<Fragment>(), null);
    }

    /**
     * Tab i shows titles[i]; a page past the end of the array gets no title.
     */
    public void reset(String[] titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    /**
     * Replaces the pages with those of fragments, in the same order.
     */
    public void reset(List<Fragment> fragments) {
        fragmentList.clear();
        if (fragments != null) {
            fragmentList.addAll(fragments);
        }
        notifyDataSetChanged();
    }
}
