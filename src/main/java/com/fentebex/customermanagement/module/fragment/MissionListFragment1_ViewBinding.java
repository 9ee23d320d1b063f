/*
 * Binds MissionListFragment1's pager and its personal and team buttons by id. Clicks on those
 * buttons, the add icon and the back icon are routed to the fragment's handler methods. Each
 * clicked view is kept in a field so unbind can detach its listener.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class MissionListFragment1_ViewBinding implements Unbinder {
  private MissionListFragment1 target;

  private View tvPersonalView;

  private View tvTeamView;

  private View addMissionView;

  private View backView;

  public MissionListFragment1_ViewBinding(final MissionListFragment1 target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    // A single lookup serves both the field and the click listener. The message names both, so a
    // missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_personal, "field 'tvPersonal' and method 'changeToPersonal'");
    target.tvPersonal = Utils.castView(view, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    tvPersonalView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls changeToPersonal only once.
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
    view = Utils.findRequiredView(source, R.id.iv_title_add, "method 'addMission'");
    addMissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMission();
      }
    });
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
    MissionListFragment1 target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvPersonal = null;
    target.tvTeam = null;

    // Removing the listeners stops these views from holding the anonymous listeners, and those
    // listeners reference the fragment.
    tvPersonalView.setOnClickListener(null);
    tvPersonalView = null;
    tvTeamView.setOnClickListener(null);
    tvTeamView = null;
    addMissionView.setOnClickListener(null);
    addMissionView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
