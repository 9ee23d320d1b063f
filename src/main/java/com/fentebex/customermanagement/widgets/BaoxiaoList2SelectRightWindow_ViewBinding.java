/*
 * ButterKnife binding for the status drawer. Each annotated view is looked up in the source view
 * and cast into the matching target field. Each clickable view gets a debouncing listener that
 * forwards to onViewClicked. Lookups are required, so a layout lacking any of these ids fails at
 * bind time. unbind undoes it all exactly once: it nulls the target fields, detaches the listeners
 * and drops the kept views, and a second call throws IllegalStateException.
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

public class BaoxiaoList2SelectRightWindow_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private BaoxiaoList2SelectRightWindow target;

  /**
   * Each clickable view is kept here so unbind can remove its listener even after the target's own
   * fields are nulled.
   */
  private View tvAllView;
  private View tvAgreeView;
  private View tvWaitShenpiView;
  private View tvRefuseView;
  private View tvRevokedView;
  private View tvHasMoneyView;
  private View tvDateView;
  private View confirmView;
  private View resetView;

  @UiThread
  public BaoxiaoList2SelectRightWindow_ViewBinding(BaoxiaoList2SelectRightWindow target) {
    // The target doubles as the source view, which works because the popup is a View that holds
    // its inflated layout.
    this(target, target);
  }

  @UiThread
  public BaoxiaoList2SelectRightWindow_ViewBinding(final BaoxiaoList2SelectRightWindow target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised if the view is missing
    // or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onViewClicked'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // finished, so a quick double tap reaches onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.tv_revoked, "field 'tv_revoked' and method 'onViewClicked'");
    target.tv_revoked = Utils.castView(view, R.id.tv_revoked, "field 'tv_revoked'", TextView.class);
    tvRevokedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_has_money, "field 'tv_has_money' and method 'onViewClicked'");
    target.tv_has_money = Utils.castView(view, R.id.tv_has_money, "field 'tv_has_money'", TextView.class);
    tvHasMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_date both fills a field and opens the picker through onViewClicked, so it needs the cast
    // and the listener alike.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onViewClicked'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rl_status only receives a field and no listener; statusSelect reads its children to move the
    // highlight.
    target.rl_status = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rl_status'", RelativeLayout.class);
    // confirm and reset have no target fields; their views are stored only so unbind can detach
    // their listeners.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "method 'onViewClicked'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoxiaoList2SelectRightWindow target = this.target;
    // Guards against a double unbind; target is read into a local first because the field is
    // cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target fields are nulled first. The listeners are then removed through the views kept in
    // this binding, which stay valid after the target lets go of them.
    target.tv_all = null;
    target.tv_agree = null;
    target.tv_wait_shenpi = null;
    target.tv_refuse = null;
    target.tv_revoked = null;
    target.tv_has_money = null;
    target.tv_date = null;
    target.rl_status = null;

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
    tvHasMoneyView.setOnClickListener(null);
    tvHasMoneyView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
