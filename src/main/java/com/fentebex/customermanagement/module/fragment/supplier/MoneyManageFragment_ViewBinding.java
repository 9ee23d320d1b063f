/*
 * Connects MoneyManageFragment to its layout, following ButterKnife's generated Unbinder pattern.
 * The constructor finds the three text views and the three icons, stores them in the fragment, and
 * attaches a debounced listener to each icon and to the pay row. Every listener forwards the
 * tapped view to target.onViewClicked. unbind clears the six fragment fields and detaches the four
 * listeners, and it may be called once.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class MoneyManageFragment_ViewBinding implements Unbinder {
  private MoneyManageFragment target;

  /**
   * These fields keep the four clickable views so that unbind can detach their listeners. The pay
   * row is held only here, not in the fragment.
   */
  private View view2131297086;

  private View view2131297087;

  private View view2131297189;

  private View view2131297350;

  public MoneyManageFragment_ViewBinding(final MoneyManageFragment target, View source) {
    this.target = target;

    View view;
    // A lookup fails if the id is missing from source, so each of these ids must exist in the
    // fragment's layout.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_earn, "field 'tvEarn'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    // The icon is found once and used twice: castView checks that it is an ImageView before
    // storing it in the fragment, and the same view gets the click listener.
    view = Utils.findRequiredView(source, R.id.iv_pay_add, "field 'ivPayAdd' and method 'onViewClicked'");
    target.ivPayAdd = Utils.castView(view, R.id.iv_pay_add, "field 'ivPayAdd'", ImageView.class);
    view2131297086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_baoxiao, "field 'ivPayBaoxiao' and method 'onViewClicked'");
    target.ivPayBaoxiao = Utils.castView(view, R.id.iv_pay_baoxiao, "field 'ivPayBaoxiao'", ImageView.class);
    view2131297087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay row gets only a click listener, because the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onViewClicked'");
    view2131297350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoneyManageFragment target = this.target;
    // A repeated unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the old views.
    target.titleTvTitle = null;
    target.tvEarn = null;
    target.tvPay = null;
    target.ivPayAdd = null;
    target.ivPayBaoxiao = null;
    target.ivBack = null;

    // Each listener is removed before the reference is dropped, so old views no longer call
    // onViewClicked.
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
    view2131297087.setOnClickListener(null);
    view2131297087 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297350.setOnClickListener(null);
    view2131297350 = null;
  }
}
