/*
 * Connects a GoalVp to its inflated layout through Butter Knife. The constructor looks up the
 * pager and both tab TextViews by id, assigns them to the fragment's fields, and attaches
 * debounced click listeners that forward to the fragment's four handler methods. The clicked views
 * are kept in fields so unbind can detach their listeners later. unbind can run once; it clears
 * the fragment's fields and listeners so this object no longer holds the views.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class GoalVp_ViewBinding implements Unbinder {
  private GoalVp target;

  private View personalClickView;
  private View teamClickView;
  private View finishPageClickView;
  private View addGoalClickView;

  public GoalVp_ViewBinding(final GoalVp target, View source) {
    this.target = target;

    // The findRequired calls throw if the id is absent from source, so the layout must contain
    // every id looked up here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_goal, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_personal, "field 'tvPersonal' and method 'clickPerson'");
    target.tvPersonal = Utils.castView(view, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    personalClickView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls clickPerson only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'clickTeam'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
    teamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTeam();
      }
    });
    // finish_page and addGoal are bound only for clicks, because GoalVp keeps no field for either
    // view.
    view = Utils.findRequiredView(source, R.id.finish_page, "method 'finishPage'");
    finishPageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.addGoal, "method 'addGoal'");
    addGoalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addGoal();
      }
    });
  }

  @Override
  public void unbind() {
    GoalVp target = this.target;
    // Because the first call sets target to null, a second unbind fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvPersonal = null;
    target.tvTeam = null;

    personalClickView.setOnClickListener(null);
    personalClickView = null;
    teamClickView.setOnClickListener(null);
    teamClickView = null;
    finishPageClickView.setOnClickListener(null);
    finishPageClickView = null;
    addGoalClickView.setOnClickListener(null);
    addGoalClickView = null;
  }
}
