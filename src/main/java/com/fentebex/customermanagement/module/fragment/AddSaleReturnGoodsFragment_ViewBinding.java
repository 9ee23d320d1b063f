/*
 * Binds AddSaleReturnGoodsFragment's views in ButterKnife's generated style. The constructor
 * assigns sixteen fragment fields from source and gives eleven clickable views debounced listeners
 * that all call the one onViewClicked. Three of those clickable views are also fragment fields;
 * the other eight exist only for their clicks. unbind nulls the fields, detaches every listener
 * and can run only once, because a second call throws IllegalStateException.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddSaleReturnGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AddSaleReturnGoodsFragment target;

  /**
   * Each of these fields holds one clickable view so unbind can remove its listener; they are not
   * visible to the fragment.
   */
  private View view2131297189;

  private View view2131299488;

  private View view2131297372;

  private View view2131297373;

  private View view2131297374;

  private View view2131298544;

  private View view2131296933;

  private View view2131297267;

  private View view2131296931;

  private View view2131297957;

  private View view2131298571;

  /**
   * target is final so each anonymous listener can forward clicks to it.
   */
  public AddSaleReturnGoodsFragment_ViewBinding(final AddSaleReturnGoodsFragment target,
      View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is absent, naming both the field and the method in its
    // message.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131297189 = view;
    // The debouncing listener ignores a repeat tap that comes before the earlier one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131299488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These display fields get no click handling, so the fragment only reads or writes them.
    target.tvPurchaseNum = Utils.findRequiredViewAsType(source, R.id.tv_purchase_num, "field 'tvPurchaseNum'", TextView.class);
    target.tvReturnDate = Utils.findRequiredViewAsType(source, R.id.tv_return_date, "field 'tvReturnDate'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
    // Goods and approvers use two separate RecyclerViews, rv_goods and recycler_view_approval.
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tvSumMoney'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // The add-approver icon is both a fragment field and a click source.
    view = Utils.findRequiredView(source, R.id.iv_add_approval, "field 'ivAddApproval' and method 'onViewClicked'");
    target.ivAddApproval = Utils.castView(view, R.id.iv_add_approval, "field 'ivAddApproval'", ImageView.class);
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewApproval = Utils.findRequiredViewAsType(source, R.id.recycler_view_approval, "field 'recyclerViewApproval'", RecyclerView.class);
    target.tvCopysCount = Utils.findRequiredViewAsType(source, R.id.tv_copys_count, "field 'tvCopysCount'", TextView.class);
    target.tvGoodsDateLable = Utils.findRequiredViewAsType(source, R.id.tv_goods_date_lable, "field 'tvGoodsDateLable'", TextView.class);
    target.tvNumLabel = Utils.findRequiredViewAsType(source, R.id.tv_num_label, "field 'tvNumLabel'", TextView.class);
    // Taken from the zhy flow layout library; it is bound here as a plain view with no listener.
    target.mFlowLayoutCopyFor = Utils.findRequiredViewAsType(source, R.id.ms_flow_layout_copy_for, "field 'mFlowLayoutCopyFor'", TagFlowLayout.class);
    // This and the following seven views are bound only for clicks and never assigned to the
    // fragment, so onViewClicked must tell them apart by getId.
    view = Utils.findRequiredView(source, R.id.ll_select_purchase_num, "method 'onViewClicked'");
    view2131297372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_return_date, "method 'onViewClicked'");
    view2131297373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_ship_date, "method 'onViewClicked'");
    view2131297374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rule chooser is a click-only view like the selectors above it.
    view = Utils.findRequiredView(source, R.id.tv_choose_rule, "method 'onViewClicked'");
    view2131298544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_copys, "method 'onViewClicked'");
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_goods, "method 'onViewClicked'");
    view2131297267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The store row is clickable, while tvStore above only shows the chosen value.
    view = Utils.findRequiredView(source, R.id.rl_store, "method 'onViewClicked'");
    view2131297957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button's id, with its mixed case, must match the layout exactly or the required
    // lookup throws.
    view = Utils.findRequiredView(source, R.id.tv_commit_AddPurchaseReturnGoods, "method 'onViewClicked'");
    view2131298571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling these fields lets the fragment outlive its view without keeping the views reachable.
   */
  @Override
  public void unbind() {
    AddSaleReturnGoodsFragment target = this.target;
    // A second unbind throws here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.titleTvTitle = null;
    target.tvSave = null;
    target.tvPurchaseNum = null;
    target.tvReturnDate = null;
    target.tvStore = null;
    target.tvShopNum = null;
    target.recyclerViewGoods = null;
    target.tvSumMoney = null;
    target.etRemark = null;
    target.ivAddApproval = null;
    target.recyclerViewApproval = null;
    target.tvCopysCount = null;
    target.tvGoodsDateLable = null;
    target.tvNumLabel = null;
    target.mFlowLayoutCopyFor = null;

    // Each stored view has its listener set to null before the reference is dropped; the order of
    // these pairs does not matter.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131299488.setOnClickListener(null);
    view2131299488 = null;
    view2131297372.setOnClickListener(null);
    view2131297372 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131297374.setOnClickListener(null);
    view2131297374 = null;
    view2131298544.setOnClickListener(null);
    view2131298544 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131297267.setOnClickListener(null);
    view2131297267 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131297957.setOnClickListener(null);
    view2131297957 = null;
    view2131298571.setOnClickListener(null);
    view2131298571 = null;
  }
}
