/*
 * Connects the views of the filter panel's layout to PaymentApplicationListSelectWindow. It looks
 * each view up by id under the given root and stores the TextViews and the status container in the
 * window's fields. It gives eight clickable views a listener that forwards to onViewClicked. It
 * keeps those clickable views so that unbind can detach their listeners and clear the window's
 * fields; after that, this object cannot be unbound again.
 */
package com.fentebex.customermanagement.widgets;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class PaymentApplicationListSelectWindow_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, where a null value marks the bindings as already released.
   */
  private PaymentApplicationListSelectWindow target;

  private View tvAllView;
  private View tvAgreeView;
  private View tvWaitShenpiView;
  private View tvRefuseView;
  private View tvRevokedView;
  private View confirmView;
  private View rlCaigouView;
  private View resetView;

  /**
   * Uses the window itself as the root to search, which matches ButterKnife.bind(this, this) in
   * the window.
   */
  public PaymentApplicationListSelectWindow_ViewBinding(PaymentApplicationListSelectWindow target) {
    this(target, target);
  }

  public PaymentApplicationListSelectWindow_ViewBinding(final PaymentApplicationListSelectWindow target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onViewClicked'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllView = view;
    // ButterKnife's debouncing listener filters rapid repeated taps before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tv_agree' and method 'onViewClicked'");
    target.tv_agree = Utils.castView(view, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_shenpi, "field 'tv_wait_shenpi' and method 'onViewClicked'");
    target.tv_wait_shenpi = Utils.castView(view, R.id.tv_wait_shenpi, "field 'tv_wait_shenpi'", TextView.class);
    tvWaitShenpiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tv_refuse' and method 'onViewClicked'");
    target.tv_refuse = Utils.castView(view, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_caigou is only shown and updated from code, so it gets a field but no listener.
    target.tv_caigou = Utils.findRequiredViewAsType(source, R.id.tv_caigou, "field 'tv_caigou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_revoked, "field 'tv_revoked' and method 'onViewClicked'");
    target.tv_revoked = Utils.castView(view, R.id.tv_revoked, "field 'tv_revoked'", TextView.class);
    tvRevokedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rl_status is the container whose children statusSelect iterates; it is bound as a field
    // only.
    target.rl_status = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rl_status'", RelativeLayout.class);
    // Confirm, the supplier row and reset have listeners but no field in the window, so their
    // views are kept only here for unbind.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_caigou, "method 'onViewClicked'");
    rlCaigouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reset, "method 'onViewClicked'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentApplicationListSelectWindow target = this.target;
    // A second unbind call fails here instead of touching the cleared views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the window's fields drops its references to the bound views.
    target.tv_all = null;
    target.tv_agree = null;
    target.tv_wait_shenpi = null;
    target.tv_refuse = null;
    target.tv_caigou = null;
    target.tv_revoked = null;
    target.rl_status = null;

    // Removing each listener breaks the link from the view back to the window through the
    // anonymous listener; the stored view is then released.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvWaitShenpiView.setOnClickListener(null);
    tvWaitShenpiView = null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
    tvRevokedView.setOnClickListener(null);
    tvRevokedView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    rlCaigouView.setOnClickListener(null);
    rlCaigouView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
