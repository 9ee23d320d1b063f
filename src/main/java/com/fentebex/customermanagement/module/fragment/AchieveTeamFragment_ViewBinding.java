/*
 * Binds an AchieveTeamFragment's layout into its fields and wires eleven clickable views to the
 * fragment's one onViewClicked handler. The constructor looks up each view by id under source.
 * Each clickable view is also kept in a private field so that unbind can detach its listener. The
 * constructor runs once, and unbind may run only once after it, because a second unbind throws.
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

public class AchieveTeamFragment_ViewBinding implements Unbinder {
  private AchieveTeamFragment target;

  private View view2131297189;

  private View view2131297386;

  private View view2131297311;

  private View view2131298760;

  private View view2131299792;

  private View view2131299120;

  private View view2131297188;

  private View view2131297980;

  private View view2131297947;

  private View view2131297773;

  private View view2131298381;

  public AchieveTeamFragment_ViewBinding(final AchieveTeamFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing from source or the view has
    // another type, so a layout change surfaces here rather than later as a null field.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_02, "field 'mRv'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout_02, "field 'mRf'", TwinklingRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.tvDepartAchieve = Utils.findRequiredViewAsType(source, R.id.tv_department_achieve, "field 'tvDepartAchieve'", TextView.class);
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepart'", TextView.class);
    // The back icon is both a field and a click target, so it is looked up once with
    // findRequiredView and then cast. The description string names both roles for the error
    // message.
    view = Utils.findRequiredView(source, R.id.titleBar_Back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.titleBar_Back, "field 'ivTitleBack'", ImageView.class);
    view2131297189 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has finished on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view, so onViewClicked must tell the sources apart
        // by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_tvTitle, "field 'titleTvTitle'", TextView.class);
    target.llChooseDepart = Utils.findRequiredViewAsType(source, R.id.ll_choose_depart, "field 'llChooseDepart'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.line = Utils.findRequiredView(source, com.vector.update_app.R.id.line, "field 'line'");
    // This view and the ones after it are bound only for clicks. They get no fragment field, and
    // the local field exists only so that unbind can reach them.
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onViewClicked'");
    view2131297386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day, "method 'onViewClicked'");
    view2131298760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "method 'onViewClicked'");
    view2131299792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "method 'onViewClicked'");
    view2131299120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_add, "method 'onViewClicked'");
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_year, "method 'onViewClicked'");
    view2131297980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onViewClicked'");
    view2131297947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_department, "method 'onViewClicked'");
    view2131297773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_achieve_downloaw, "method 'onViewClicked'");
    view2131298381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes any later unbind call throw
    // instead of clearing twice.
    AchieveTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the detached view tree.
    target.mRv = null;
    target.mRf = null;
    target.rlEmpty = null;
    target.tvDepartAchieve = null;
    target.tvDepart = null;
    target.ivTitleBack = null;
    target.titleTvTitle = null;
    target.llChooseDepart = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvSort = null;
    target.tvTime = null;
    target.line = null;

    // Each anonymous listener captures target, so clearing the listeners stops these views from
    // keeping the fragment reachable.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297386.setOnClickListener(null);
    view2131297386 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
    view2131298760.setOnClickListener(null);
    view2131298760 = null;
    view2131299792.setOnClickListener(null);
    view2131299792 = null;
    view2131299120.setOnClickListener(null);
    view2131299120 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131297980.setOnClickListener(null);
    view2131297980 = null;
    view2131297947.setOnClickListener(null);
    view2131297947 = null;
    view2131297773.setOnClickListener(null);
    view2131297773 = null;
    view2131298381.setOnClickListener(null);
    view2131298381 = null;
  }
}
