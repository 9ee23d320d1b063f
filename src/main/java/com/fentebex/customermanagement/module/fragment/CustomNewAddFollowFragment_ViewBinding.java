/*
 * Connects CustomNewAddFollowFragment's annotated fields to views in the inflated layout and sends
 * clicks on five of those views to onViewClicked. The constructor looks up each view by id and
 * fails if a required view is absent or has the wrong type. It keeps the five clickable views so
 * unbind can detach their listeners. unbind may run only once: it nulls the fragment's view fields
 * and the stored views, and a second call throws.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.github.mikephil.charting.charts.PieChart;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CustomNewAddFollowFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null to mark the bindings as cleared.
   */
  private CustomNewAddFollowFragment target;

  /**
   * view7f080256 and the four fields after it hold the clickable views, kept only so unbind can
   * remove their listeners.
   */
  private View view7f080256;

  private View view7f080269;

  private View view7f0803d4;

  private View view7f0803e2;

  private View view7f080434;

  /**
   * Runs on the UI thread after the layout is inflated; source is the root view searched for every
   * id.
   */
  @UiThread
  public CustomNewAddFollowFragment_ViewBinding(final CustomNewAddFollowFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view7f080434 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, then hands the click to the
    // fragment's single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step and fails on either.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.tvSearchTv = Utils.findRequiredViewAsType(source, R.id.tv_search_tv, "field 'tvSearchTv'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    view7f0803e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_region, "field 'rlRegion' and method 'onViewClicked'");
    target.rlRegion = Utils.castView(view, R.id.rl_region, "field 'rlRegion'", RelativeLayout.class);
    view7f0803d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_depart, "field 'rlDepart' and method 'onViewClicked'");
    target.rlDepart = Utils.castView(view, R.id.rl_depart, "field 'rlDepart'", RelativeLayout.class);
    view7f080269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCustomA = Utils.findRequiredViewAsType(source, R.id.tv_custom_a, "field 'tvCustomA'", TextView.class);
    target.tvCustomB = Utils.findRequiredViewAsType(source, R.id.tv_custom_b, "field 'tvCustomB'", TextView.class);
    target.tvCustomC = Utils.findRequiredViewAsType(source, R.id.tv_custom_c, "field 'tvCustomC'", TextView.class);
    target.tvCustomD = Utils.findRequiredViewAsType(source, R.id.tv_custom_d, "field 'tvCustomD'", TextView.class);
    target.tvCustomE = Utils.findRequiredViewAsType(source, R.id.tv_custom_e, "field 'tvCustomE'", TextView.class);
    target.tvCustomZ = Utils.findRequiredViewAsType(source, R.id.tv_custom_z, "field 'tvCustomZ'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", PieChart.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", TwinklingRefreshLayout.class);
    // Bound as a plain View with no cast; the fragment's popups open below it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rlPie = Utils.findRequiredViewAsType(source, R.id.rl_pie, "field 'rlPie'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_is_clear, "field 'ivIsClear' and method 'onViewClicked'");
    target.ivIsClear = Utils.castView(view, R.id.iv_is_clear, "field 'ivIsClear'", ImageView.class);
    view7f080256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields first, then detaches and drops the stored clickable views.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomNewAddFollowFragment target = this.target;
    // Guards against a second call, which would otherwise find the stored views already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.titleTvTitle = null;
    target.tvSearchTv = null;
    target.tvType = null;
    target.rlType = null;
    target.tvRegion = null;
    target.rlRegion = null;
    target.tvDepart = null;
    target.rlDepart = null;
    target.tvCustomA = null;
    target.tvCustomB = null;
    target.tvCustomC = null;
    target.tvCustomD = null;
    target.tvCustomE = null;
    target.tvCustomZ = null;
    target.ll = null;
    target.chart2 = null;
    target.rv = null;
    target.rf = null;
    target.line = null;
    target.rlPie = null;
    target.ivIsClear = null;

    // Removing each listener means the views no longer hold the fragment through the anonymous
    // listeners, which capture target.
    view7f080434.setOnClickListener(null);
    view7f080434 = null;
    view7f0803e2.setOnClickListener(null);
    view7f0803e2 = null;
    view7f0803d4.setOnClickListener(null);
    view7f0803d4 = null;
    view7f080269.setOnClickListener(null);
    view7f080269 = null;
    view7f080256.setOnClickListener(null);
    view7f080256 = null;
  }
}
