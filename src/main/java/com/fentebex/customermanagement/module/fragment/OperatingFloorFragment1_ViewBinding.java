/*
 * Connects fourteen tiles of the fragment's layout to its launch and toast methods. The
 * constructor finds each tile in the given root view by id, keeps a reference to it and sets a
 * debouncing click listener that calls the matching method on the fragment. unbind later detaches
 * every listener and drops every reference, and it may run only once.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

/**
 * Implements the ButterKnife Unbinder contract, so whoever holds this object can release all the
 * bindings through unbind.
 */
public class OperatingFloorFragment1_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private OperatingFloorFragment1 target;

  /**
   * Each tile view is kept only so unbind can remove its listener; nothing else reads these
   * fields.
   */
  private View rlBriefing;

  private View rlBriefingTeam;

  private View rlCustom;

  private View rlCustomTeam;

  private View rlProject;

  private View rlProjectTeam;

  private View rlMission;

  private View rlMissionTeam;

  private View rlTarget;

  private View rlTargetTeam;

  private View rlContract;

  private View rlContractTeam;

  private View rlDailyLog;

  private View rlContact;

  @UiThread
  public OperatingFloorFragment1_ViewBinding(final OperatingFloorFragment1 target, View source) {
    // Every listener captures the final parameter, not this field, so clearing the field alone
    // would not stop clicks. That is why unbind also removes each listener.
    this.target = target;

    View view;
    // findRequiredView raises an error that uses the description string if the id is absent from
    // source, so a layout missing any of these tiles cannot be bound.
    view = Utils.findRequiredView(source, R.id.rl_briefing, "method 'toBriefing'");
    rlBriefing = view;
    // DebouncingOnClickListener ignores taps that arrive before the main thread has handled the
    // previous one, so a fast double tap runs the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBriefing();
      }
    });
    // The same lookup, store and listener steps repeat for each remaining tile, each one calling
    // its own method.
    view = Utils.findRequiredView(source, R.id.rl_briefing_team, "method 'toBriefingTeam'");
    rlBriefingTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBriefingTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_custom, "method 'toCustom'");
    rlCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCustom();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_custom_team, "method 'toCustomTeam'");
    rlCustomTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCustomTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_project, "method 'toProject'");
    rlProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toProject();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_project_team, "method 'toProjectTeam'");
    rlProjectTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toProjectTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mission, "method 'toMission'");
    rlMission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMission();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mission_team, "method 'toMissionTeam'");
    rlMissionTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMissionTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_target, "method 'toTarget'");
    rlTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTarget();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_target_team, "method 'toTargetTeam'");
    rlTargetTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTargetTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contract, "method 'toContract'");
    rlContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toContract();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contract_team, "method 'toContractTeam'");
    rlContractTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toContractTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daily_log, "method 'toDailyLog'");
    rlDailyLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDailyLog();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact, "method 'toContact'");
    rlContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toContact();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of silently passing, because the first one sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the references are dropped. Each listener holds the fragment,
    // so a view that outlives this binding would otherwise keep the fragment reachable.
    rlBriefing.setOnClickListener(null);
    rlBriefing = null;
    rlBriefingTeam.setOnClickListener(null);
    rlBriefingTeam = null;
    rlCustom.setOnClickListener(null);
    rlCustom = null;
    rlCustomTeam.setOnClickListener(null);
    rlCustomTeam = null;
    rlProject.setOnClickListener(null);
    rlProject = null;
    rlProjectTeam.setOnClickListener(null);
    rlProjectTeam = null;
    rlMission.setOnClickListener(null);
    rlMission = null;
    rlMissionTeam.setOnClickListener(null);
    rlMissionTeam = null;
    rlTarget.setOnClickListener(null);
    rlTarget = null;
    rlTargetTeam.setOnClickListener(null);
    rlTargetTeam = null;
    rlContract.setOnClickListener(null);
    rlContract = null;
    rlContractTeam.setOnClickListener(null);
    rlContractTeam = null;
    rlDailyLog.setOnClickListener(null);
    rlDailyLog = null;
    rlContact.setOnClickListener(null);
    rlContact = null;
  }
}
