package com.fentebex.customermanagement.adapter.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The pager of fragments with tab titles that adapter.FragmentSupportAdapter already is, under the
 * name the screens import.
 */
public class FragmentSupportAdapter extends com.fentebex.customermanagement.adapter.FragmentSupportAdapter {

    public FragmentSupportAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm, fragmentList, titles);
    }
}
