/*
 * Binds a daily-log team page fragment's views to its fields and routes clicks on eight views to
 * its handler methods; unbind undoes this. The constructor looks up each required view in the
 * inflated root, casts it, and stores it on the target. For clickable views it also keeps its own
 * reference, so unbind can detach the listener later. It must run after the layout exists, and
 * unbind may run only once, because a second call throws.
 */
package com.fentebex.customermanagement.module.fragment;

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
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Implements Butter Knife's Unbinder so the fragment can drop every view reference and click
 * listener when its view is torn down while the fragment itself lives on.
 */
public class DailyLogTeamPageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it as the flag that bindings are already cleared.
   */
  private DailyLogTeamPageFragment target;

  /**
   * Clickable views held only so unbind can remove their listeners; the last four (report type,
   * finish page, start and end time) have no fragment field, so these are their only references.
   */
  private View tvPerView;
  private View tvNextView;
  private View rlReportView;
  private View rlDepartmentView;
  private View llReportTypeView;
  private View finishPageView;
  private View llStartTimeView;
  private View llEndTimeView;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type, with the
   * quoted description in the message, so a layout that drops one of these ids fails here instead
   * of later as a null field.
   */
  public DailyLogTeamPageFragment_ViewBinding(final DailyLogTeamPageFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the fragment field, saved for unbind,
    // then given its listener.
    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerview'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvReportType = Utils.findRequiredViewAsType(source, R.id.tv_report_type, "field 'tvReportType'", TextView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", RelativeLayout.class);
    target.mLlSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'mLlSelect'", LinearLayout.class);
    target.mRlDataSelect = Utils.findRequiredViewAsType(source, R.id.rl_data_select, "field 'mRlDataSelect'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_per, "field 'mTvPer' and method 'tvPer'");
    target.mTvPer = Utils.castView(view, R.id.tv_per, "field 'mTvPer'", TextView.class);
    tvPerView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap runs tvPer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvPer();
      }
    });
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'tvNext'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvNext();
      }
    });
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    // rlReport and rlDepartment both call the same onViewClicked and pass the clicked view, so the
    // fragment must tell them apart by that view, for example by its id.
    view = Utils.findRequiredView(source, R.id.rl_report, "field 'rlReport' and method 'onViewClicked'");
    target.rlReport = Utils.castView(view, R.id.rl_report, "field 'rlReport'", RelativeLayout.class);
    rlReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_department, "field 'rlDepartment' and method 'onViewClicked'");
    target.rlDepartment = Utils.castView(view, R.id.rl_department, "field 'rlDepartment'", RelativeLayout.class);
    rlDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivReport = Utils.findRequiredViewAsType(source, R.id.iv_report, "field 'ivReport'", ImageView.class);
    // Only a method is bound here, not a field, so the fragment never holds this view.
    view = Utils.findRequiredView(source, R.id.ll_report_type, "method 'setLogType'");
    llReportTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLogType();
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_page, "method 'finishPage'");
    finishPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'startTime'");
    llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'endTime'");
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endTime();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and nulled before anything else, so a second unbind sees null and throws
    // instead of clearing twice.
    DailyLogTeamPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be collected; any fragment code
    // touching them after this gets null.
    target.refreshLayout = null;
    target.recyclerview = null;
    target.mTvTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvReportType = null;
    target.mEmpty = null;
    target.mLlSelect = null;
    target.mRlDataSelect = null;
    target.mTvPer = null;
    target.mTvData = null;
    target.mTvNext = null;
    target.tvReport = null;
    target.rlReport = null;
    target.tvDepartment = null;
    target.rlDepartment = null;
    target.line = null;
    target.ivReport = null;

    // Each anonymous listener holds the fragment, so removing it stops the views from keeping the
    // fragment reachable.
    tvPerView.setOnClickListener(null);
    tvPerView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    rlReportView.setOnClickListener(null);
    rlReportView = null;
    rlDepartmentView.setOnClickListener(null);
    rlDepartmentView = null;
    llReportTypeView.setOnClickListener(null);
    llReportTypeView = null;
    finishPageView.setOnClickListener(null);
    finishPageView = null;
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
  }
}
