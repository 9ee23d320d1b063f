/*
 * Wires OrderManagerFragmet to its layout: the constructor looks up seven views, assigns the back
 * icon and the title text to the fragment's fields, and routes clicks on the back icon and six
 * rows to onViewClicked. Each clickable view is also kept in a field of its own so unbind can
 * detach its listener. unbind may run only once; it nulls the fragment fields, removes each
 * listener and drops the view references.
 */
package com.fentebex.customermanagement.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class OrderManagerFragmet_ViewBinding implements Unbinder {
  private OrderManagerFragmet target;

  /**
   * References held only for unbind, which must reach the same views to clear their listeners.
   */
  private View ivTitleBackView;

  private View rlPurchaseView;

  private View rlXiaoshouTuihuoView;

  private View rlReturnGoodsView;

  private View rlBillView;

  private View rlContractCaigouView;

  private View rlContractXiaoshouView;

  public OrderManagerFragmet_ViewBinding(final OrderManagerFragmet target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; the description names both uses, so a
    // missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // The remaining six rows are click targets only; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.rl_purchase, "method 'onViewClicked'");
    rlPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xiaoshou_tuihuo, "method 'onViewClicked'");
    rlXiaoshouTuihuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_return_goods, "method 'onViewClicked'");
    rlReturnGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bill, "method 'onViewClicked'");
    rlBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contract_caigou, "method 'onViewClicked'");
    rlContractCaigouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contract_xiaoshou, "method 'onViewClicked'");
    rlContractXiaoshouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderManagerFragmet target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.titleTvTitle = null;

    // Clearing each listener drops the anonymous listener's reference to the fragment, so the
    // views no longer hold it.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    rlPurchaseView.setOnClickListener(null);
    rlPurchaseView = null;
    rlXiaoshouTuihuoView.setOnClickListener(null);
    rlXiaoshouTuihuoView = null;
    rlReturnGoodsView.setOnClickListener(null);
    rlReturnGoodsView = null;
    rlBillView.setOnClickListener(null);
    rlBillView = null;
    rlContractCaigouView.setOnClickListener(null);
    rlContractCaigouView = null;
    rlContractXiaoshouView.setOnClickListener(null);
    rlContractXiaoshouView = null;
  }
}
