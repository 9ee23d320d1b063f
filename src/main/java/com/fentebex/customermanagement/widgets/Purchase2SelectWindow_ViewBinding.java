/*
 * Connects a Purchase2SelectWindow to its layout views and routes their clicks to its
 * onViewClicked. The window's ButterKnife.bind call creates this binding with the window itself as
 * the lookup root. The constructor assigns ten view fields on the window and attaches a debouncing
 * listener to eleven views, keeping each of those views in a field here. unbind reverses both
 * steps and may run only once.
 */
package com.fentebex.customermanagement.widgets;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class Purchase2SelectWindow_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind relies on that to refuse a second call.
   */
  private Purchase2SelectWindow target;

  /**
   * Each View field below keeps one view that was given a listener, so unbind can detach exactly
   * those eleven listeners.
   */
  private View view2131298406;

  private View view2131298401;

  private View view2131299783;

  private View view2131299403;

  private View view2131298559;

  private View view2131299388;

  private View view2131299451;

  private View view2131298605;

  private View view2131297957;

  private View view2131297963;

  private View view2131298505;

  public Purchase2SelectWindow_ViewBinding(Purchase2SelectWindow target) {
    this(target, target);
  }

  public Purchase2SelectWindow_ViewBinding(final Purchase2SelectWindow target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with the quoted description, and a view that is
    // not a TextView makes castView throw, so the layout and the field types must stay in step.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onViewClicked'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    view2131298406 = view;
    // The debouncing listener passes on only one of several rapid clicks, and every listener calls
    // the same onViewClicked, which switches on the view id.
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
    // tv_quxiao gets a listener here, so the window's case that stores status 5 is reachable;
    // Purchase2SelectRightWindow_ViewBinding binds no such view.
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tv_quxiao' and method 'onViewClicked'");
    target.tv_quxiao = Utils.castView(view, R.id.tv_quxiao, "field 'tv_quxiao'", TextView.class);
    view2131299388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two labels only show the picked supplier and store names; the rows that open the
    // pickers are bound below.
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
    // Bound without a listener; the window's statusSelect walks its children, which must all be
    // TextViews.
    target.rl_status = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rl_status'", RelativeLayout.class);
    // These four views get listeners but are not window fields, so this binding holds the only
    // reference used to detach them.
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
    Purchase2SelectWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the window's view fields are null, so it must not handle clicks or events again
    // until it is bound anew.
    target.tv_all = null;
    target.tv_agree = null;
    target.tv_wait_shenpi = null;
    target.tv_refuse = null;
    target.tv_comfirm = null;
    target.tv_quxiao = null;
    target.tv_supplier = null;
    target.tv_store = null;
    target.tv_revoked = null;
    target.rl_status = null;

    // Removing each listener drops the anonymous listener's captured reference to the window.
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
    view2131299388.setOnClickListener(null);
    view2131299388 = null;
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
