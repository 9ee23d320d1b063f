/*
 * ButterKnife binding for the CheckWorkTeamVp fragment. It assigns the tab layout, pager, toolbar,
 * back icon and title from the given source view and clears them on unbind. A required lookup
 * throws an exception naming the field when its id is missing.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class CheckWorkTeamVp_ViewBinding implements Unbinder {
  private CheckWorkTeamVp target;

  /**
   * Takes the view to search as an argument; every lookup here is required and fails if its id is
   * not found under that view.
   */
  @UiThread
  public CheckWorkTeamVp_ViewBinding(CheckWorkTeamVp target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.mToolBar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckWorkTeamVp target = this.target;
    // The target is cleared on the first call, so a second unbind throws rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;
    target.mToolBar = null;
    target.mIvBack = null;
    target.mTvTitle = null;
  }
}
