/*
 * The constructor looks up each view by id in source, writes typed references into the fragment's
 * fields and attaches click listeners, and unbind later reverses both steps. Ten clickable views
 * are also held in this object's own fields, because unbind needs them to detach listeners even
 * where the fragment keeps no field for the view. Every listener passes the clicked view to the
 * single target.onViewClicked, so that method has to branch on the view id. A second call to
 * unbind throws instead of running again.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Fills the fragment's view fields from its layout and routes the clicks of its @OnClick ids;
 * every lookup throws if its id is missing.
 */
public class AddBorrowFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null here is how unbind detects
   * that it already ran.
   */
  private AddBorrowFragment target;

  /**
   * Stored only so unbind can remove its listener; the fragment gets its own typed reference
   * through target.ivTitleBack.
   */
  private View ivTitleBackView;

  private View tvSaveView;

  private View ivAddApprovalView;

  /**
   * The fragment has no field for this view, so this reference is the only one kept, and unbind
   * needs it to clear the listener.
   */
  private View tvChooseCostomView;

  private View llSelectBorrowStoreView;

  private View llSelectBorrowDateView;

  private View llSelectShipDateView;

  private View llAddGoodsView;

  private View ivAddCopysView;

  private View tvChooseRuleView;

  /**
   * Marked for the UI thread because it touches views and sets listeners. A missing id or a wrong
   * view type throws during construction, with the quoted string naming the field or method in the
   * message, so no later line sees a null view.
   */
  @UiThread
  public AddBorrowFragment_ViewBinding(final AddBorrowFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped and then cast, so one lookup serves both the fragment field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // The listener captures target, so while it stays attached the view keeps the fragment
    // reachable, and unbind removes it for that reason. Debouncing drops a rapid second click, so
    // one tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views from here on are assigned straight to the fragment with a typed lookup
    // and get no listener, so unbind only nulls their fields.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBorrowStore = Utils.findRequiredViewAsType(source, R.id.tv_borrow_store, "field 'tvBorrowStore'", TextView.class);
    target.tvBorrowDate = Utils.findRequiredViewAsType(source, R.id.tv_borrow_date, "field 'tvBorrowDate'", TextView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tvSumMoney'", TextView.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.etJia = Utils.findRequiredViewAsType(source, R.id.et_jia, "field 'etJia'", EditText.class);
    target.tvCopysCount = Utils.findRequiredViewAsType(source, R.id.tv_copys_count, "field 'tvCopysCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_approval, "field 'ivAddApproval' and method 'onViewClicked'");
    target.ivAddApproval = Utils.castView(view, R.id.iv_add_approval, "field 'ivAddApproval'", ImageView.class);
    ivAddApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlowLayoutCopyFor = Utils.findRequiredViewAsType(source, R.id.tag_flowlayout_copy_for, "field 'mFlowLayoutCopyFor'", TagFlowLayout.class);
    target.recyclerViewApproval = Utils.findRequiredViewAsType(source, R.id.recyclerView_approval, "field 'recyclerViewApproval'", RecyclerView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    // Bound for its click alone: the description names only the method, and no fragment field
    // receives the view.
    view = Utils.findRequiredView(source, R.id.tv_choose_costom, "method 'onViewClicked'");
    tvChooseCostomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_borrow_store, "method 'onViewClicked'");
    llSelectBorrowStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_borrow_date, "method 'onViewClicked'");
    llSelectBorrowDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_ship_date, "method 'onViewClicked'");
    llSelectShipDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_goods, "method 'onViewClicked'");
    llAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_copys, "method 'onViewClicked'");
    ivAddCopysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_rule, "method 'onViewClicked'");
    tvChooseRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Marked CallSuper, so a subclass that overrides unbind must call this to release the bindings.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared so the fields below can still be reached.
    // From this point a repeated unbind finds null and throws instead of running twice.
    AddBorrowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference handed to the fragment, so it does not hold the old view tree
    // once its views are gone.
    target.ivTitleBack = null;
    target.titleTvTitle = null;
    target.tvSave = null;
    target.tvBorrowStore = null;
    target.tvBorrowDate = null;
    target.tvShopNum = null;
    target.etRemark = null;
    target.etAddress = null;
    target.tvSumMoney = null;
    target.etContact = null;
    target.etPhone = null;
    target.etJia = null;
    target.tvCopysCount = null;
    target.ivAddApproval = null;
    target.mFlowLayoutCopyFor = null;
    target.recyclerViewApproval = null;
    target.recyclerViewGoods = null;

    // Detaching each listener breaks the link from view to fragment held by the anonymous
    // listener, and then the stored view is dropped too.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivAddApprovalView.setOnClickListener(null);
    ivAddApprovalView = null;
    tvChooseCostomView.setOnClickListener(null);
    tvChooseCostomView = null;
    llSelectBorrowStoreView.setOnClickListener(null);
    llSelectBorrowStoreView = null;
    llSelectBorrowDateView.setOnClickListener(null);
    llSelectBorrowDateView = null;
    llSelectShipDateView.setOnClickListener(null);
    llSelectShipDateView = null;
    llAddGoodsView.setOnClickListener(null);
    llAddGoodsView = null;
    ivAddCopysView.setOnClickListener(null);
    ivAddCopysView = null;
    tvChooseRuleView.setOnClickListener(null);
    tvChooseRuleView = null;
  }
}
