/*
 * Connects ReportForBossFragment to its layout. The constructor looks up each view by id in the
 * source view, assigns it to the fragment's field, and attaches click listeners that forward to
 * onViewClicked. unbind reverses this by nulling the fields and detaching the listeners, so it
 * must follow the constructor and may run only once. Utils.findRequiredView and
 * findRequiredViewAsType throw when a required id is absent or has the wrong type, so the layout
 * must contain every id bound here.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.devio.takephoto.R;

public class ReportForBossFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what marks the bindings as cleared.
   */
  private ReportForBossFragment target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131297189;

  private View view2131297980;

  private View view2131297928;

  private View view2131297848;

  public ReportForBossFragment_ViewBinding(final ReportForBossFragment target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click target, so it is looked up once and reused for
    // both.
    view = Utils.findRequiredView(source, com.fentebex.customermanagement.R.id.iv_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, com.fentebex.customermanagement.R.id.iv_back, "field 'ivTitleBack'", ImageView.class);
    view2131297189 = view;
    // DebouncingOnClickListener ignores a tap that arrives right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup with a type check and returns the view already
    // cast.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.tvSeason = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.tv_season, "field 'tvSeason'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.line = Utils.findRequiredView(source, com.vector.update_app.R.id.line, "field 'line'");
    target.tvGourpAchieve = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.tv_gourp_achieve, "field 'tvGourpAchieve'", TextView.class);
    target.tvFinishJituan = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.tv_finish_jituan, "field 'tvFinishJituan'", TextView.class);
    target.tvGoalMoney = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.tv_goal_money, "field 'tvGoalMoney'", TextView.class);
    target.rvBar = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.rv_bar, "field 'rvBar'", RecyclerView.class);
    target.rvAchieve = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.rv_achieve, "field 'rvAchieve'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.tv, "field 'tv'", TextView.class);
    target.tvAchieveTip = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.tv_achieve_tip, "field 'tvAchieveTip'", TextView.class);
    // The selector rows are click targets only, with no matching field on the fragment.
    view = Utils.findRequiredView(source, com.fentebex.customermanagement.R.id.rl_year, "method 'onViewClicked'");
    view2131297980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.fentebex.customermanagement.R.id.rl_season, "method 'onViewClicked'");
    view2131297928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.fentebex.customermanagement.R.id.rl_month, "method 'onViewClicked'");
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
    ReportForBossFragment target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.titleTvTitle = null;
    target.tvTime = null;
    target.toolbar = null;
    target.tvSeason = null;
    target.tvMonth = null;
    target.line = null;
    target.tvGourpAchieve = null;
    target.tvFinishJituan = null;
    target.tvGoalMoney = null;
    target.rvBar = null;
    target.rvAchieve = null;
    target.tv = null;
    target.tvAchieveTip = null;

    // Detaching the listeners drops their references to the fragment.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297980.setOnClickListener(null);
    view2131297980 = null;
    view2131297928.setOnClickListener(null);
    view2131297928 = null;
    view2131297848.setOnClickListener(null);
    view2131297848 = null;
  }
}
