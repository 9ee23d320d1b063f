/*
 * ButterKnife binding for CheckWorkTeamVp2. The constructor looks up each annotated view by id and
 * assigns it to the activity's field, and unbind clears those fields again. A required lookup
 * throws an exception naming the field when its id is not found in the layout.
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

public class CheckWorkTeamVp2_ViewBinding implements Unbinder {
  private CheckWorkTeamVp2 target;

  @UiThread
  public CheckWorkTeamVp2_ViewBinding(CheckWorkTeamVp2 target) {
    // Activity form: it searches the window's decor view, so the content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckWorkTeamVp2_ViewBinding(CheckWorkTeamVp2 target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'mIvBack'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind() {
    CheckWorkTeamVp2 target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of silently
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;
    target.rootView = null;
    target.mIvBack = null;
    target.iv_back = null;
    target.mTvTitle = null;
    target.toolbar = null;
  }
}
