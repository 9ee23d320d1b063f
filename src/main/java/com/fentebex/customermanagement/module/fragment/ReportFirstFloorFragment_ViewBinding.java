/*
 * Binds ReportFirstFloorFragment's view fields by id from the inflated layout and routes clicks on
 * the personal tab, team tab and back arrow to the fragment's changeToPersonal, changeToTeam and
 * back. Each lookup is "required", so a missing id or wrong view type fails at bind time with the
 * quoted field description. unbind later clears the fragment's view fields and detaches the click
 * listeners.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class ReportFirstFloorFragment_ViewBinding implements Unbinder {
  private ReportFirstFloorFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View tvPersonalView;

  private View tvTeamView;

  private View backView;

  public ReportFirstFloorFragment_ViewBinding(final ReportFirstFloorFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_personal, "field 'tvPersonal' and method 'changeToPersonal'");
    target.tvPersonal = Utils.castView(view, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    tvPersonalView = view;
    // The debouncing listener ignores clicks arriving in rapid succession, so one tap does not
    // switch pages twice.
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
    target.mLlVp = Utils.findRequiredViewAsType(source, R.id.ll_vp, "field 'mLlVp'", LinearLayout.class);
    target.tvProjectTeam = Utils.findRequiredViewAsType(source, R.id.tv_project_team, "field 'tvProjectTeam'", TextView.class);
    // The back arrow is bound only for its click; no field of the fragment receives it.
    view = Utils.findRequiredView(source, R.id.iv_arrow_back, "method 'back'");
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
    ReportFirstFloorFragment target = this.target;
    // A second unbind call fails here because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvPersonal = null;
    target.tvTeam = null;
    target.mLlVp = null;
    target.tvProjectTeam = null;

    // Removing listeners drops the anonymous classes' references to the fragment so the views no
    // longer keep it alive.
    tvPersonalView.setOnClickListener(null);
    tvPersonalView = null;
    tvTeamView.setOnClickListener(null);
    tvTeamView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
