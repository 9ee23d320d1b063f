/*
 * Connects a MissionTeamPageFragment to the views of its layout. The constructor looks up each
 * required view in source, casts it to the field's type and stores it on the target. It also
 * attaches debounced click listeners that forward to the fragment's handler methods. unbind undoes
 * all of this and may run only once. It clears every field the constructor set on the target,
 * detaches all ten listeners and drops its own view references. The view fields kept here let
 * unbind reach the clicked views, including those the fragment never stores.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MissionTeamPageFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. unbind sets it to null, and that null is what makes a
   * second unbind call fail.
   */
  private MissionTeamPageFragment target;

  /**
   * The remaining view fields each keep one clicked view, only so that unbind can remove its
   * listener later.
   */
  private View view2131297188;

  private View view2131297946;

  private View view2131297995;

  private View view2131297944;

  private View view2131297844;

  private View view2131297945;

  private View view2131297955;

  private View view2131297943;

  private View view2131297818;

  private View view2131297189;

  @UiThread
  public MissionTeamPageFragment_ViewBinding(final MissionTeamPageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view has another type. The quoted text names the field in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_mission_team_page_rv, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.abl_bar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'abl_bar'", AppBarLayout.class);
    target.v_title_big_mask = Utils.findRequiredView(source, R.id.v_title_big_mask, "field 'v_title_big_mask'");
    target.v_toolbar_small_mask = Utils.findRequiredView(source, R.id.v_toolbar_small_mask, "field 'v_toolbar_small_mask'");
    target.include_toolbar_small = Utils.findRequiredView(source, R.id.include_toolbar_small, "field 'include_toolbar_small'");
    target.vView = Utils.findRequiredView(source, R.id.v_view, "field 'vView'");
    target.tvSmallTitle = Utils.findRequiredViewAsType(source, R.id.tv_small_title, "field 'tvSmallTitle'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvConduct = Utils.findRequiredViewAsType(source, R.id.tv_conduct, "field 'tvConduct'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names both the field and the method, so a failure message covers both uses
    // of this one view.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'addMission'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view2131297188 = view;
    // The debouncing listener drops any further click that arrives before the main thread
    // re-enables clicks after the first one. A double tap therefore calls addMission once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMission();
      }
    });
    target.tvSmallType = Utils.findRequiredViewAsType(source, R.id.tv_small_type, "field 'tvSmallType'", TextView.class);
    target.tvSmallMissionType = Utils.findRequiredViewAsType(source, R.id.tv_small_mission_type, "field 'tvSmallMissionType'", TextView.class);
    target.tvSmallStatus = Utils.findRequiredViewAsType(source, R.id.tv_small_status, "field 'tvSmallStatus'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMissionType = Utils.findRequiredViewAsType(source, R.id.tv_mission_type, "field 'tvMissionType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvSmallId = Utils.findRequiredViewAsType(source, R.id.tv_small_id, "field 'tvSmallId'", TextView.class);
    // rl_small_type is never stored on the target, so view2131297946 is the only reference unbind
    // has to it.
    view = Utils.findRequiredView(source, R.id.rl_small_type, "method 'rl_small_type1'");
    view2131297946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_small_type1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_small_type_2, "method 'rl_small_type2'");
    view2131297995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_small_type2();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_small_mission_type, "method 'rl_small_mission_type1'");
    view2131297944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_small_mission_type1();
      }
    });
    // A click on rl_mission_type, not a small variant, calls rl_small_mission_type2.
    view = Utils.findRequiredView(source, R.id.rl_mission_type, "method 'rl_small_mission_type2'");
    view2131297844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_small_mission_type2();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_small_status, "method 'rl_small_status1'");
    view2131297945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_small_status1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_small_status_2, "method 'rl_small_status2'");
    view2131297955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_small_status2();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_small_id, "method 'rl_small_id1'");
    view2131297943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_small_id1();
      }
    });
    // Likewise, a click on rl_id calls rl_small_id2.
    view = Utils.findRequiredView(source, R.id.rl_id, "method 'rl_small_id2'");
    view2131297818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_small_id2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'finishPage'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is nulled, so the clearing below can still
    // reach it.
    MissionTeamPageFragment target = this.target;
    // A repeated unbind throws here instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.abl_bar = null;
    target.v_title_big_mask = null;
    target.v_toolbar_small_mask = null;
    target.include_toolbar_small = null;
    target.vView = null;
    target.tvSmallTitle = null;
    target.tvSum = null;
    target.tvComplete = null;
    target.tvConduct = null;
    target.tvCancel = null;
    target.tvTitle = null;
    target.ivAdd = null;
    target.tvSmallType = null;
    target.tvSmallMissionType = null;
    target.tvSmallStatus = null;
    target.tvType = null;
    target.tvMissionType = null;
    target.tvStatus = null;
    target.tvId = null;
    target.tvSmallId = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // fragment reachable.
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131297946.setOnClickListener(null);
    view2131297946 = null;
    view2131297995.setOnClickListener(null);
    view2131297995 = null;
    view2131297944.setOnClickListener(null);
    view2131297944 = null;
    view2131297844.setOnClickListener(null);
    view2131297844 = null;
    view2131297945.setOnClickListener(null);
    view2131297945 = null;
    view2131297955.setOnClickListener(null);
    view2131297955 = null;
    view2131297943.setOnClickListener(null);
    view2131297943 = null;
    view2131297818.setOnClickListener(null);
    view2131297818 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
