/*
 * Connects ApprovalGoodsDetailFragment to its inflated layout: it looks up each required view by
 * id, stores it in the fragment's fields and routes six clickable views to onViewClicked. The
 * constructor does all lookups and listener setup in one pass. unbind reverses this by clearing
 * the fields and listeners, and it may run only once. A missing id fails during construction,
 * before the fragment uses any field.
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

public class ApprovalGoodsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Setting it to null marks the bindings as cleared.
   */
  private ApprovalGoodsDetailFragment target;

  /**
   * These views are kept only so unbind can remove their listeners. Agree, reject and transfer
   * have no matching fields on the fragment.
   */
  private View titleBackView;
  private View payButtonView;
  private View editButtonView;
  private View agreeButtonView;
  private View rejectButtonView;
  private View transferButtonView;

  public ApprovalGoodsDetailFragment_ViewBinding(final ApprovalGoodsDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops rapid repeat clicks. Every clickable view forwards to the same
    // onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one call, with no View kept here.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.ivSeal = Utils.findRequiredViewAsType(source, R.id.iv_seal, "field 'ivSeal'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvApproveName = Utils.findRequiredViewAsType(source, R.id.tv_approve_name, "field 'tvApproveName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvApproveState = Utils.findRequiredViewAsType(source, R.id.tv_approve_state, "field 'tvApproveState'", TextView.class);
    target.tvApproveNum = Utils.findRequiredViewAsType(source, R.id.tv_approve_num, "field 'tvApproveNum'", TextView.class);
    target.tvBeloneDepart = Utils.findRequiredViewAsType(source, R.id.tv_belone_depart, "field 'tvBeloneDepart'", TextView.class);
    target.tvBaoxiaoMoney = Utils.findRequiredViewAsType(source, R.id.tv_baoxiao_money, "field 'tvBaoxiaoMoney'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvPayData = Utils.findRequiredViewAsType(source, R.id.tv_pay_data, "field 'tvPayData'", TextView.class);
    target.tvPayDuixiaong = Utils.findRequiredViewAsType(source, R.id.tv_pay_duixiaong, "field 'tvPayDuixiaong'", TextView.class);
    target.tvKaihuhang = Utils.findRequiredViewAsType(source, R.id.tv_kaihuhang, "field 'tvKaihuhang'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    target.tvDanjuNum = Utils.findRequiredViewAsType(source, R.id.tv_danju_num, "field 'tvDanjuNum'", TextView.class);
    target.tvJingShouRen = Utils.findRequiredViewAsType(source, R.id.tv_jing_shou_ren, "field 'tvJingShouRen'", TextView.class);
    target.rvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.rv_goods_detail, "field 'rvGoodsDetail'", RecyclerView.class);
    target.rvApprovalPerson = Utils.findRequiredViewAsType(source, R.id.rv_approval_person, "field 'rvApprovalPerson'", RecyclerView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    editButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click handler is bound here, so these ids need to exist in the layout but are not
    // stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    agreeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onViewClicked'");
    rejectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer, "method 'onViewClicked'");
    transferButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApprovalGoodsDetailFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to a view hierarchy that has been torn
    // down.
    target.ivTitleBack = null;
    target.titleTvTitle = null;
    target.ivSeal = null;
    target.ivHead = null;
    target.tvApproveName = null;
    target.tvCreateTime = null;
    target.tvApproveState = null;
    target.tvApproveNum = null;
    target.tvBeloneDepart = null;
    target.tvBaoxiaoMoney = null;
    target.tvPayWay = null;
    target.tvPayData = null;
    target.tvPayDuixiaong = null;
    target.tvKaihuhang = null;
    target.tvBankNum = null;
    target.tvDanjuNum = null;
    target.tvJingShouRen = null;
    target.rvGoodsDetail = null;
    target.rvApprovalPerson = null;
    target.rvRecord = null;
    target.llAdd = null;
    target.tvPay = null;
    target.tvEdit = null;

    // Removing the listeners breaks their reference back to the fragment, before the held views
    // are dropped.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    editButtonView.setOnClickListener(null);
    editButtonView = null;
    agreeButtonView.setOnClickListener(null);
    agreeButtonView = null;
    rejectButtonView.setOnClickListener(null);
    rejectButtonView = null;
    transferButtonView.setOnClickListener(null);
    transferButtonView = null;
  }
}
