/*
 * Butter Knife binder for CheckWorkPersonVp: the constructor looks up the tab strip and the pager
 * in the given source view and stores them in the target's fields. unbind nulls both fields, and a
 * second call throws because the target reference is already cleared.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class CheckWorkPersonVp_ViewBinding implements Unbinder {
  private CheckWorkPersonVp target;

  public CheckWorkPersonVp_ViewBinding(CheckWorkPersonVp target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CheckWorkPersonVp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;
  }
}
