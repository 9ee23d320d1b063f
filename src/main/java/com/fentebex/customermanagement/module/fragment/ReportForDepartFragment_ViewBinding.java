/*
 * Binds twenty-one view fields of ReportForDepartFragment and sends five views' clicks to its
 * onViewClicked. The clicked view is passed along, so the fragment tells the five apart by id. The
 * back arrow and the time label are both fields and click targets; the season, month and
 * department rows are click targets only. unbind nulls the fragment's fields first, then removes
 * and drops the five listeners, and a second call throws.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

/**
 * Fills the fragment's view fields from its layout and routes the clicks of its @OnClick ids;
 * every lookup throws if its id is missing.
 */
public class ReportForDepartFragment_ViewBinding implements Unbinder {
  private ReportForDepartFragment target;

  /**
   * This field and the four view fields below keep the click targets only so unbind can remove
   * their listeners.
   */
  private View ivTitleBackView;

  private View tvTimeView;

  private View rlSeasonView;

  private View rlMonthView;

  private View rlDepartmentView;

  @UiThread
  public ReportForDepartFragment_ViewBinding(final ReportForDepartFragment target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View, so the same lookup serves both the typed field and the click
    // listener. The description names both uses in the error message.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBar = Utils.findRequiredViewAsType(source, R.id.rv_bar, "field 'rvBar'", RecyclerView.class);
    target.rvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rvProject'", RecyclerView.class);
    target.rvEmployeeRank = Utils.findRequiredViewAsType(source, R.id.rv_employee_rank, "field 'rvEmployeeRank'", RecyclerView.class);
    target.rvDpartRank = Utils.findRequiredViewAsType(source, R.id.rv_dpart_rank, "field 'rvDpartRank'", RecyclerView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvGourpAchieve = Utils.findRequiredViewAsType(source, R.id.tv_group_achieve, "field 'tvGourpAchieve'", TextView.class);
    target.tvFinishJituan = Utils.findRequiredViewAsType(source, R.id.tv_finish_jituan, "field 'tvFinishJituan'", TextView.class);
    target.tvGoalMoney = Utils.findRequiredViewAsType(source, R.id.tv_goal_money, "field 'tvGoalMoney'", TextView.class);
    target.tv_contract_num = Utils.findRequiredViewAsType(source, R.id.tv_contract_num, "field 'tv_contract_num'", TextView.class);
    target.tv_custom_new_add = Utils.findRequiredViewAsType(source, R.id.tv_custom_new_add, "field 'tv_custom_new_add'", TextView.class);
    target.tvPersonTask = Utils.findRequiredViewAsType(source, R.id.tv_person_task, "field 'tvPersonTask'", TextView.class);
    target.tvTeamTask = Utils.findRequiredViewAsType(source, R.id.tv_team_task, "field 'tvTeamTask'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // toobar and line are checked only for presence, not for type, and are stored as plain Views.
    target.toobar = Utils.findRequiredView(source, R.id.toobar, "field 'toobar'");
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSeason = Utils.findRequiredViewAsType(source, R.id.tv_season, "field 'tvSeason'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    // This row is clickable but is not a fragment field, so only the found view is kept, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_season, "method 'onViewClicked'");
    rlSeasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_month, "method 'onViewClicked'");
    rlMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_department, "method 'onViewClicked'");
    rlDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportForDepartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the binding counts as unbound even if a later
    // step throws.
    this.target = null;

    target.ivTitleBack = null;
    target.rvBar = null;
    target.rvProject = null;
    target.rvEmployeeRank = null;
    target.rvDpartRank = null;
    target.tvTeamName = null;
    target.tvGourpAchieve = null;
    target.tvFinishJituan = null;
    target.tvGoalMoney = null;
    target.tv_contract_num = null;
    target.tv_custom_new_add = null;
    target.tvPersonTask = null;
    target.tvTeamTask = null;
    target.tv = null;
    target.titleTvTitle = null;
    target.toobar = null;
    target.tvDepart = null;
    target.line = null;
    target.tvTime = null;
    target.tvSeason = null;
    target.tvMonth = null;

    // Listeners are removed through the kept views rather than through the fragment's fields.
    // Those fields were nulled above, and the three rows never had fields at all.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    rlSeasonView.setOnClickListener(null);
    rlSeasonView = null;
    rlMonthView.setOnClickListener(null);
    rlMonthView = null;
    rlDepartmentView.setOnClickListener(null);
    rlDepartmentView = null;
  }
}
