/*
 * The constructor looks up each id in source, casts it to the field's type and stores it on
 * target. For ids with a click method, it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener that forwards to target.onViewClicked. Fourteen target fields are
 * bound and nine views route clicks; three of those views (tv_achieve_downloaw, tv_week and
 * tv_today) have no target field. unbind reverses all of this once: it drops the target, nulls the
 * fourteen fields and removes the nine listeners. A second call throws IllegalStateException.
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
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Fills the fragment's view fields from its layout and routes the clicks of its @OnClick ids;
 * every lookup throws if its id is missing.
 */
public class AchieveDetail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value afterwards is how a repeated unbind is
   * detected.
   */
  private AchieveDetail target;

  /**
   * Each of the nine private view fields exists only so that unbind can remove the listener it was
   * given.
   */
  private View tvTimeView;

  private View llStartTimeView;

  private View llEndTimeView;

  private View tvSortView;

  private View ivTitleAddView;

  private View ivTitleBackView;

  private View tvAchieveDownloawView;

  private View tvWeekView;

  private View tvTodayView;

  @UiThread
  public AchieveDetail_ViewBinding(final AchieveDetail target, View source) {
    this.target = target;

    // Reused as scratch space for each clickable view in turn, before that view is copied into its
    // private field.
    View view;
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Found and cast in two steps, so the same View can be stored on target, kept here and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // Every listener passes the clicked view to the shared onViewClicked; that view is the only
    // thing that tells the nine sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are fetched and cast in one call and get no listener.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvTotalPerform = Utils.findRequiredViewAsType(source, R.id.tv_total_perform, "field 'tvTotalPerform'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'mRf'", TwinklingRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_add, "field 'ivTitleAdd' and method 'onViewClicked'");
    target.ivTitleAdd = Utils.castView(view, R.id.iv_title_add, "field 'ivTitleAdd'", ImageView.class);
    ivTitleAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id has a click method but no field, so the description names only the method and
    // nothing is cast.
    view = Utils.findRequiredView(source, R.id.tv_achieve_downloaw, "method 'onViewClicked'");
    tvAchieveDownloawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "method 'onViewClicked'");
    tvWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "method 'onViewClicked'");
    tvTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A subclass that overrides unbind has to call this one, or the fields and listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    AchieveDetail target = this.target;
    // The first call nulls this.target, so a second call fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the fragment holding none of the views it was bound to.
    target.line = null;
    target.tvTime = null;
    target.llStartTime = null;
    target.llEndTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvTotalPerform = null;
    target.mRv = null;
    target.tvSort = null;
    target.mRf = null;
    target.rlEmpty = null;
    target.titleTvTitle = null;
    target.ivTitleAdd = null;
    target.ivTitleBack = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    ivTitleAddView.setOnClickListener(null);
    ivTitleAddView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvAchieveDownloawView.setOnClickListener(null);
    tvAchieveDownloawView = null;
    tvWeekView.setOnClickListener(null);
    tvWeekView = null;
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
  }
}
