/*
 * Binds the views of a ReportForEmployeeFragment layout to the fragment's fields and click
 * handler, in the ButterKnife Unbinder pattern. The constructor finds each required view by
 * resource id under the source view, casts it to the field's type and stores it on the target.
 * Five of those views also get a debouncing click listener that forwards to target.onViewClicked,
 * and each such view is kept in a private field so unbind can detach it. unbind may run only once:
 * it nulls the target's fields, removes the five listeners and drops the target, and a second call
 * throws IllegalStateException.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.github.mikephil.charting.charts.PieChart;

public class ReportForEmployeeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private ReportForEmployeeFragment target;

  /**
   * This and the next four fields hold the views that got click listeners, kept only so unbind can
   * clear those listeners.
   */
  private View view2131297189;

  private View view2131297778;

  private View view2131297980;

  private View view2131297928;

  private View view2131297848;

  /**
   * The source must be the fragment's inflated layout. findRequiredView throws when an id is
   * missing and puts the description string into the message, so a layout that drops one of these
   * ids fails here at bind time.
   */
  public ReportForEmployeeFragment_ViewBinding(final ReportForEmployeeFragment target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click target, so it is looked up once, then cast and
    // registered.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131297189 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted back
    // to the main thread, so a quick double tap runs onViewClicked once. All five listeners call
    // the same onViewClicked, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSeason = Utils.findRequiredViewAsType(source, R.id.tv_season, "field 'tvSeason'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    // Kept as a plain View because no cast is asked for.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvGourpAchieve = Utils.findRequiredViewAsType(source, R.id.tv_gourp_achieve, "field 'tvGourpAchieve'", TextView.class);
    target.tvFinishJituan = Utils.findRequiredViewAsType(source, R.id.tv_finish_jituan, "field 'tvFinishJituan'", TextView.class);
    target.tvGoalMoney = Utils.findRequiredViewAsType(source, R.id.tv_goal_money, "field 'tvGoalMoney'", TextView.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", PieChart.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvNewAdd = Utils.findRequiredViewAsType(source, R.id.tv_xinzeng, "field 'tvNewAdd'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvCustomA = Utils.findRequiredViewAsType(source, R.id.tv_custom_a, "field 'tvCustomA'", TextView.class);
    target.tvCustomB = Utils.findRequiredViewAsType(source, R.id.tv_custom_b, "field 'tvCustomB'", TextView.class);
    target.tvCustomC = Utils.findRequiredViewAsType(source, R.id.tv_custom_c, "field 'tvCustomC'", TextView.class);
    target.tvCustomD = Utils.findRequiredViewAsType(source, R.id.tv_custom_d, "field 'tvCustomD'", TextView.class);
    target.tvCustomE = Utils.findRequiredViewAsType(source, R.id.tv_custom_e, "field 'tvCustomE'", TextView.class);
    target.tvCustomZ = Utils.findRequiredViewAsType(source, R.id.tv_custom_z, "field 'tvCustomZ'", TextView.class);
    target.tvEmployee = Utils.findRequiredViewAsType(source, R.id.tv_employee, "field 'tvEmployee'", TextView.class);
    // The employee row is handled like the back icon: it is a field and a click target, found
    // once.
    view = Utils.findRequiredView(source, R.id.rl_employee, "field 'rlEmployee' and method 'onViewClicked'");
    target.rlEmployee = Utils.castView(view, R.id.rl_employee, "field 'rlEmployee'", RelativeLayout.class);
    view2131297778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.rvJianbao = Utils.findRequiredViewAsType(source, R.id.rv_jianbao, "field 'rvJianbao'", RecyclerView.class);
    // The month text (its field is set above) also takes the click, as the year text below does.
    view = Utils.findRequiredView(source, R.id.tv_month, "method 'onViewClicked'");
    view2131297980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_season has no field on the target, so this saved reference is the only handle unbind has
    // for removing its listener.
    view = Utils.findRequiredView(source, R.id.rl_season, "method 'onViewClicked'");
    view2131297928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTime already holds this view. The extra lookup exists only to attach the listener and keep
    // it for unbind.
    view = Utils.findRequiredView(source, R.id.tv_time, "method 'onViewClicked'");
    view2131297848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportForEmployeeFragment target = this.target;
    // The target is read into a local and checked before anything is cleared, so a second unbind
    // fails at once instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not use these fields. They are null until a new binding is
    // made.
    target.ivTitleBack = null;
    target.titleTvTitle = null;
    target.tvTime = null;
    target.tvSeason = null;
    target.tvMonth = null;
    target.line = null;
    target.tvGourpAchieve = null;
    target.tvFinishJituan = null;
    target.tvGoalMoney = null;
    target.chart2 = null;
    target.tv = null;
    target.tvTeamName = null;
    target.tvNewAdd = null;
    target.tvFollow = null;
    target.tvCustomA = null;
    target.tvCustomB = null;
    target.tvCustomC = null;
    target.tvCustomD = null;
    target.tvCustomE = null;
    target.tvCustomZ = null;
    target.tvEmployee = null;
    target.rlEmployee = null;
    target.toolbar = null;
    target.rvJianbao = null;

    // The listeners capture the target. Removing them means a view that outlives the binding can
    // no longer call onViewClicked on the fragment.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297778.setOnClickListener(null);
    view2131297778 = null;
    view2131297980.setOnClickListener(null);
    view2131297980 = null;
    view2131297928.setOnClickListener(null);
    view2131297928 = null;
    view2131297848.setOnClickListener(null);
    view2131297848 = null;
  }
}
