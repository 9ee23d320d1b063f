/*
 * Connects a Purchase2SelectRightWindow to the views it holds and routes their clicks to it. The
 * two-argument constructor looks up each view by id under the source view and stores the TextView
 * and RelativeLayout references in the target's fields. It also attaches a debouncing listener
 * that forwards every click to the target's onViewClicked. The View fields here keep each clicked
 * view so that unbind can detach it later. unbind may run only once: it nulls the target's view
 * fields and removes every listener, and a second call throws.
 */
package com.fentebex.customermanagement.widgets;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class Purchase2SelectRightWindow_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private Purchase2SelectRightWindow target;

  /**
   * Each of the following View fields keeps one view that received a click listener, so unbind can
   * remove exactly those listeners.
   */
  private View view2131298406;

  private View view2131298401;

  private View view2131299783;

  private View view2131299403;

  private View view2131298559;

  private View view2131299451;

  private View view2131298605;

  private View view2131297957;

  private View view2131297963;

  private View view2131298505;

  /**
   * Uses the target as its own lookup root, which compiles only because the window is itself a
   * View, so every id below must exist inside the window's own layout.
   */
  public Purchase2SelectRightWindow_ViewBinding(Purchase2SelectRightWindow target) {
    this(target, target);
  }

  public Purchase2SelectRightWindow_ViewBinding(final Purchase2SelectRightWindow target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting the description text when the id is
    // absent, and castView throws when the view is not a TextView, so dropping or retyping any of
    // these views in the layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onViewClicked'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    view2131298406 = view;
    // The debouncing listener ignores a click that arrives before the previous one is released, so
    // a double tap reaches onViewClicked once; all ten listeners share that one target method,
    // which must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tv_agree' and method 'onViewClicked'");
    target.tv_agree = Utils.castView(view, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    view2131298401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_shenpi, "field 'tv_wait_shenpi' and method 'onViewClicked'");
    target.tv_wait_shenpi = Utils.castView(view, R.id.tv_wait_shenpi, "field 'tv_wait_shenpi'", TextView.class);
    view2131299783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tv_refuse' and method 'onViewClicked'");
    target.tv_refuse = Utils.castView(view, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    view2131299403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comfirm, "field 'tv_comfirm' and method 'onViewClicked'");
    target.tv_comfirm = Utils.castView(view, R.id.tv_comfirm, "field 'tv_comfirm'", TextView.class);
    view2131298559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_supplier and tv_store are looked up for display only and get no listener; the clickable
    // rows around them are bound further down.
    target.tv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
    target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_revoked, "field 'tv_revoked' and method 'onViewClicked'");
    target.tv_revoked = Utils.castView(view, R.id.tv_revoked, "field 'tv_revoked'", TextView.class);
    view2131299451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_status is the parent whose children form the status group; it gets no listener of its
    // own.
    target.rl_status = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rl_status'", RelativeLayout.class);
    // tv_confirm, rl_store, rl_supplier and tv_reset are not stored in target fields, so only this
    // binding keeps them, for clearing their listeners.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131298605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_store, "method 'onViewClicked'");
    view2131297957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_supplier, "method 'onViewClicked'");
    view2131297963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    view2131298505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Purchase2SelectRightWindow target = this.target;
    // After the first call target is null, so this turns a repeated unbind into an exception
    // instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_all = null;
    target.tv_agree = null;
    target.tv_wait_shenpi = null;
    target.tv_refuse = null;
    target.tv_comfirm = null;
    target.tv_supplier = null;
    target.tv_store = null;
    target.tv_revoked = null;
    target.rl_status = null;

    // Detaching each listener breaks the link from the view back to the target through the
    // anonymous listener, which captures target; nulling the field alone would leave that link in
    // place.
    view2131298406.setOnClickListener(null);
    view2131298406 = null;
    view2131298401.setOnClickListener(null);
    view2131298401 = null;
    view2131299783.setOnClickListener(null);
    view2131299783 = null;
    view2131299403.setOnClickListener(null);
    view2131299403 = null;
    view2131298559.setOnClickListener(null);
    view2131298559 = null;
    view2131299451.setOnClickListener(null);
    view2131299451 = null;
    view2131298605.setOnClickListener(null);
    view2131298605 = null;
    view2131297957.setOnClickListener(null);
    view2131297957 = null;
    view2131297963.setOnClickListener(null);
    view2131297963 = null;
    view2131298505.setOnClickListener(null);
    view2131298505 = null;
  }
}
