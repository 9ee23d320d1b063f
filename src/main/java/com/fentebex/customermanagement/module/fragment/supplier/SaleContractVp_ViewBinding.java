/*
 * Connects SaleContractVp to its inflated layout. The constructor looks up each required view,
 * stores it in the fragment's fields, and wires the tab, back and add clicks to the fragment's
 * handler methods through debouncing listeners. Each clicked view is also kept in its own field so
 * that unbind can detach its listener later. unbind clears the fragment's view fields and every
 * listener, and a second call throws.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class SaleContractVp_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a repeat call is detected.
   */
  private SaleContractVp target;

  private View view2131299313;

  private View view2131299666;

  private View view2131297190;

  private View view2131296930;

  @UiThread
  public SaleContractVp_ViewBinding(final SaleContractVp target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The tab view is looked up once and used both for the field and for the click listener. A
    // missing view fails here with the given description.
    view = Utils.findRequiredView(source, R.id.tv_personal, "field 'tvPersonal' and method 'clickPerson'");
    target.tvPersonal = Utils.castView(view, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    view2131299313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'clickTeam'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
    view2131299666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTeam();
      }
    });
    // rlTop is only assigned and has no click handler, so no view is kept for it.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back_, "method 'finishPage'");
    view2131297190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'addCustom'");
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCustom();
      }
    });
  }

  @Override
  public void unbind() {
    SaleContractVp target = this.target;
    // Guards against a second unbind. The target is set to null before the fields are cleared, so
    // any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvPersonal = null;
    target.tvTeam = null;
    target.rlTop = null;

    // Each listener captured the fragment, so removing it stops the views from calling into a
    // released target.
    view2131299313.setOnClickListener(null);
    view2131299313 = null;
    view2131299666.setOnClickListener(null);
    view2131299666 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
  }
}
