/*
 * Finds LogFloorFragment's views by id, stores them in its fields, and attaches debounced click
 * listeners that call changeToPersonal, changeToTeam, addProject and back. The four clickable
 * views are also kept here so unbind can remove their listeners. unbind nulls the fragment's
 * fields and throws if called a second time.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class LogFloorFragment_ViewBinding implements Unbinder {
  private LogFloorFragment target;

  private View tvPersonalView;

  private View tvTeamView;

  private View ivAddView;

  /**
   * iv_title_back has no field in the fragment and is bound only for its click, so this is the
   * only reference kept to it.
   */
  private View backView;

  @UiThread
  public LogFloorFragment_ViewBinding(final LogFloorFragment target, View source) {
    this.target = target;

    View view;
    // Any id missing from the inflated layout makes the constructor throw, naming the field or
    // method in the message.
    target.viewPager =
        Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_personal, "field 'tvPersonal' and method 'changeToPersonal'");
    target.tvPersonal = Utils.castView(view, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    tvPersonalView = view;
    // The debounced listener ignores repeat clicks until the current one is handled, so a double
    // tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeToPersonal();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'changeToTeam'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
    tvTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeToTeam();
      }
    });
    target.tvLogTeam = Utils.findRequiredViewAsType(source, R.id.tv_log_team, "field 'tvLogTeam'", TextView.class);
    target.mLlVp = Utils.findRequiredViewAsType(source, R.id.ll_vp, "field 'mLlVp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'addProject'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addProject();
      }
    });
    // Bound only for its click; no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogFloorFragment target = this.target;
    // target serves as the bound flag, so a repeated unbind call fails here before touching
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvPersonal = null;
    target.tvTeam = null;
    target.tvLogTeam = null;
    target.mLlVp = null;
    target.ivAdd = null;

    // Listeners are cleared for all four kept views, including the back icon that has no field.
    tvPersonalView.setOnClickListener(null);
    tvPersonalView = null;
    tvTeamView.setOnClickListener(null);
    tvTeamView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
