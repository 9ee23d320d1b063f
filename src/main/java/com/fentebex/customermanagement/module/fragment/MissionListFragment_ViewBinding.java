/*
 * Binds MissionListFragment's title, add icon, tab layout and pager by id, and wires the add and
 * back icons to toAddMission and back. unbind reverses both steps.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class MissionListFragment_ViewBinding implements Unbinder {
  private MissionListFragment target;

  private View ivTitleAddView;

  private View backView;

  public MissionListFragment_ViewBinding(final MissionListFragment target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // iv_title_add is both a field and a click target, so it is found once, cast to ImageView and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_title_add, "field 'ivTitleAdd' and method 'toAddMission'");
    target.ivTitleAdd = Utils.castView(view, R.id.iv_title_add, "field 'ivTitleAdd'", ImageView.class);
    ivTitleAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddMission();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, android.R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    // The back view has no field in the fragment. It is kept here only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    MissionListFragment target = this.target;
    // Guards against a second unbind, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.ivTitleAdd = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listeners drops the references from these views to the fragment.
    ivTitleAddView.setOnClickListener(null);
    ivTitleAddView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
