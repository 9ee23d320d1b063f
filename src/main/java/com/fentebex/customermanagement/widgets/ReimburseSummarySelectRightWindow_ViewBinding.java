/*
 * Looks up the popup's views in the source view, stores them in the target's fields and sends the
 * click of each listed id to the target's onViewClicked. Each clicked view is kept so unbind can
 * detach it. The two-argument constructor does the work; the one-argument one searches the target
 * itself. unbind clears the target's fields, the kept views and their listeners, and it may run
 * only once, since a second call throws.
 */
package com.fentebex.customermanagement.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

/**
 * Fills the popup's view fields from its layout and routes the clicks of its @OnClick ids; every
 * lookup throws if its id is missing.
 */
public class ReimburseSummarySelectRightWindow_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind treats null here as bindings already
   * gone.
   */
  private ReimburseSummarySelectRightWindow target;

  /**
   * tvToBeView, tvSubmittedView, tvRefuseView and tvAllView are kept only so unbind can remove the
   * listener from the same view it was set on.
   */
  private View tvToBeView;

  private View tvSubmittedView;

  private View tvRefuseView;

  private View tvAllView;

  /**
   * view2131298505, view2131298605 and view2131298746 hold the tv_reset, tv_confirm and tv_date
   * views for the same purpose.
   */
  private View view2131298505;

  private View view2131298605;

  private View view2131298746;

  @UiThread
  public ReimburseSummarySelectRightWindow_ViewBinding(ReimburseSummarySelectRightWindow target) {
    // The target is itself the view searched, so its layout must already hold every required id,
    // or the first missing lookup throws.
    this(target, target);
  }

  @UiThread
  public ReimburseSummarySelectRightWindow_ViewBinding(final ReimburseSummarySelectRightWindow target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the tv_to_be field and its click, and the message names both, so a
    // missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_to_be, "field 'tv_to_be' and method 'onViewClicked'");
    target.tv_to_be = Utils.castView(view, R.id.tv_to_be, "field 'tv_to_be'", TextView.class);
    tvToBeView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread runs its
    // re-enable step, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound id shares this one handler, so onViewClicked must tell them apart by the
        // view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submitted, "field 'tv_submitted' and method 'onViewClicked'");
    target.tv_submitted = Utils.castView(view, R.id.tv_submitted, "field 'tv_submitted'", TextView.class);
    tvSubmittedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tv_refuse' and method 'onViewClicked'");
    target.tv_refuse = Utils.castView(view, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onViewClicked'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_status_title is bound as a plain View, with no cast and no click.
    target.tv_status_title = Utils.findRequiredView(source, R.id.tv_status_title, "field 'tv_status_title'");
    // tv_date is found twice: here for its TextView field and again below for its click, and both
    // lookups reach the same view.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rl_status = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rl_status'", RelativeLayout.class);
    // tv_reset and tv_confirm have no fields on the target; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    view2131298505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131298605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "method 'onViewClicked'");
    view2131298746 = view;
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
    ReimburseSummarySelectRightWindow target = this.target;
    // A second unbind fails here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so that any later call is caught by the check above.
    this.target = null;

    target.tv_to_be = null;
    target.tv_submitted = null;
    target.tv_refuse = null;
    target.tv_all = null;
    target.tv_status_title = null;
    target.tv_date = null;
    target.rl_status = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the popup can be
    // collected even if its views outlive it.
    tvToBeView.setOnClickListener(null);
    tvToBeView = null;
    tvSubmittedView.setOnClickListener(null);
    tvSubmittedView = null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    view2131298505.setOnClickListener(null);
    view2131298505 = null;
    view2131298605.setOnClickListener(null);
    view2131298605 = null;
    view2131298746.setOnClickListener(null);
    view2131298746 = null;
  }
}
