/*
 * Connects AchieveJituanFragment's view fields to views found by id under a given root. Taps on
 * the start date, end date, time-range row and back arrow are all routed to the fragment's
 * onViewClicked. The constructor fills the fields and keeps each clickable view, so that unbind
 * can later remove its listener. unbind clears every field and listener, and calling it a second
 * time throws.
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
import com.github.mikephil.charting.charts.PieChart;

public class AchieveJituanFragment_ViewBinding implements Unbinder {
  /**
   * This holds the fragment until unbind. Setting it to null also marks the bindings as cleared.
   */
  private AchieveJituanFragment target;

  /**
   * The four View fields keep the clickable views, so unbind can detach their listeners without
   * looking them up again.
   */
  private View view2131299588;

  private View view2131298827;

  private View view2131297932;

  private View view2131297189;

  @UiThread
  public AchieveJituanFragment_ViewBinding(final AchieveJituanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error message.
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    // tv_start_time is both a field and a click target, so it is found once and then cast into the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131299588 = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
    // thread, so a double tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131298827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rvBar = Utils.findRequiredViewAsType(source, R.id.rv_bar, "field 'rvBar'", RecyclerView.class);
    target.tvDepartFenbu = Utils.findRequiredViewAsType(source, R.id.tv_depart_fenbu, "field 'tvDepartFenbu'", TextView.class);
    target.tvTotalNumFenbu = Utils.findRequiredViewAsType(source, R.id.tv_total_num_fenbu, "field 'tvTotalNumFenbu'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", PieChart.class);
    target.rvCompany = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'rvCompany'", RecyclerView.class);
    // The time-range row and the back arrow only receive listeners; the fragment keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.rl_select_time, "method 'onViewClicked'");
    view2131297932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131297189 = view;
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
    AchieveJituanFragment target = this.target;
    // A second call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvDepart = null;
    target.tvTotalNum = null;
    target.ivRight = null;
    target.rvBar = null;
    target.tvDepartFenbu = null;
    target.tvTotalNumFenbu = null;
    target.tvTitle = null;
    target.chart2 = null;
    target.rvCompany = null;

    // Detaching the listeners stops the views from referring to the fragment through the click
    // closures.
    view2131299588.setOnClickListener(null);
    view2131299588 = null;
    view2131298827.setOnClickListener(null);
    view2131298827 = null;
    view2131297932.setOnClickListener(null);
    view2131297932 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
