/*
 * Connects BorrowDetailFragment's view fields to the views in its layout and routes four clicks to
 * its onViewClicked. The constructor looks up each id in source, checks the view's type and
 * assigns it to the target. The back arrow, agree, refuse and transfer views each also get a
 * debouncing click listener and are remembered in the numbered view fields. unbind reverses all of
 * this, nulling the target's fields and detaching the listeners, and can succeed only once per
 * binding.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class BorrowDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null target marks the binding as already cleared.
   */
  private BorrowDetailFragment target;

  /**
   * These four views are kept so unbind can remove their listeners. Of the four, only the back
   * arrow is also stored on the target.
   */
  private View view2131297189;

  private View view2131298401;

  private View view2131299403;

  private View view2131299746;

  public BorrowDetailFragment_ViewBinding(final BorrowDetailFragment target, View source) {
    this.target = target;

    View view;
    // The back arrow is both a field and a click source, so one lookup feeds both the cast and the
    // listener. findRequiredView fails with the quoted description if the id is missing from the
    // layout.
    target.ivTitleBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'"), R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131297189 = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup requires the view to exist and to have the requested class, and fails with the
    // field name in its message otherwise.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvTitleInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_info, "field 'tvTitleInfo'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvJia = Utils.findRequiredViewAsType(source, R.id.tv_jia, "field 'tvJia'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvContract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'tvContract'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.tvBorrowDate = Utils.findRequiredViewAsType(source, R.id.tv_borrow_date, "field 'tvBorrowDate'", TextView.class);
    target.tvReturnDate = Utils.findRequiredViewAsType(source, R.id.tv_return_date, "field 'tvReturnDate'", TextView.class);
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tvSumMoney'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.llShenpi = Utils.findRequiredViewAsType(source, R.id.ll_shenpi, "field 'llShenpi'", LinearLayout.class);
    // Agree, refuse and transfer are looked up only to attach their listeners. The reused view
    // local is saved to its field before being reassigned.
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    view2131298401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'onViewClicked'");
    view2131299403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer, "method 'onViewClicked'");
    view2131299746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BorrowDetailFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the destroyed layout's views.
    target.ivTitleBack = null;
    target.titleTvTitle = null;
    target.ivHead = null;
    target.tvTitleInfo = null;
    target.tvState = null;
    target.tvData = null;
    target.tvNum = null;
    target.tvJia = null;
    target.tvAddress = null;
    target.tvContract = null;
    target.tvPhone = null;
    target.tvStore = null;
    target.tvBorrowDate = null;
    target.tvReturnDate = null;
    target.tvSumMoney = null;
    target.tvRemark = null;
    target.mRvGoods = null;
    target.rvRecord = null;
    target.llShenpi = null;

    // Removing each listener drops that listener's reference to the target.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131298401.setOnClickListener(null);
    view2131298401 = null;
    view2131299403.setOnClickListener(null);
    view2131299403 = null;
    view2131299746.setOnClickListener(null);
    view2131299746 = null;
  }
}
