package com.fentebex.customermanagement.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The pager of the log, attendance and supplier tabs: fragments with their titles, as in
 * FragmentSupportAdapter.
 */
public class ViewPageLogAdapter extends FragmentSupportAdapter {

    public ViewPageLogAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm, fragmentList, titles);
    }
}
