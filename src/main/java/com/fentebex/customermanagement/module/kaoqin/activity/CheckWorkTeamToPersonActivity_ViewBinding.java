/*
 * Binds the team check-work activity's window content into seven fields on the activity and
 * attaches debounced click handling to four click-only ids, all routed to the activity's
 * onViewClicked. The one-argument constructor searches the activity's decor view, so the layout
 * must already be set on the window when binding runs. unbind clears the activity's fields, then
 * detaches and drops each listener's view, and it can run only once.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Fills the activity's view fields from its layout and routes the clicks of its @OnClick ids;
 * every lookup throws if its id is missing.
 */
public class CheckWorkTeamToPersonActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled. It is set to null by unbind, and a second unbind that finds it null
   * throws.
   */
  private CheckWorkTeamToPersonActivity target;

  private View finishView;

  /**
   * Holds the ll_time view so unbind can detach its listener. It is the only reference this object
   * keeps to that view.
   */
  private View view2131297398;

  private View rlDepartView;

  private View rlStateView;

  /**
   * Delegates with the window's decor view as the search root. If the content is not yet in the
   * window, the first lookup throws IllegalStateException.
   */
  @UiThread
  public CheckWorkTeamToPersonActivity_ViewBinding(CheckWorkTeamToPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id must exist under source, or binding stops with IllegalStateException at that id.
   */
  @UiThread
  public CheckWorkTeamToPersonActivity_ViewBinding(final CheckWorkTeamToPersonActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    // rootView is bound to the toolbar id and must be a LinearLayout there, or the cast inside
    // findRequiredViewAsType throws.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'rootView'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_CheckWork, "field 'tvTime'", TextView.class);
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
    // The refresh layout's library type must match the widget in the layout for this cast to
    // succeed.
    target.mRf = Utils.findRequiredViewAsType(source, R.id.mRf, "field 'mRf'", TwinklingRefreshLayout.class);
    // None of the four click ids gets an activity field. onViewClicked receives the view as its
    // argument, and the debouncing listener drops a click that arrives before clicks are
    // re-enabled after the previous one.
    view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    view2131297398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_depart, "method 'onViewClicked'");
    rlDepartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_state, "method 'onViewClicked'");
    rlStateView = view;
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
    // Clearing this.target before any other work makes a repeated call throw. @CallSuper requires
    // an overriding subclass to call this method.
    CheckWorkTeamToPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rootView = null;
    target.tvTime = null;
    target.tvDepart = null;
    target.tvState = null;
    target.mRv = null;
    target.mRf = null;

    // Removing each listener drops its captured reference to the activity, and the View field is
    // then cleared.
    finishView.setOnClickListener(null);
    finishView = null;
    view2131297398.setOnClickListener(null);
    view2131297398 = null;
    rlDepartView.setOnClickListener(null);
    rlDepartView = null;
    rlStateView.setOnClickListener(null);
    rlStateView = null;
  }
}
