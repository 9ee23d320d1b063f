/*
 * The constructor resolves the views of the reimbursement detail layout into the fragment's fields
 * and wires six click listeners. Unbind undoes this in two passes: the fields first, then the
 * listeners. The six clickable views are kept in this object's fields. Three of them, approve,
 * refuse and accept, have no fragment field, so these references are the only handle unbind has on
 * them. If any id is absent from source or has another view type, the constructor throws, and the
 * views assigned before it stay assigned.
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

/**
 * Binds the reimbursement detail's views. Back, edit, pay, transfer, refuse and accept all route to
 * onViewClicked, which tells them apart by view id.
 */
public class ApprovalBaoXiaoDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; the null check in unbind relies on it.
   */
  private ApprovalBaoXiaoDetailFragment target;

  /**
   * Held only so unbind can clear the listener attached below.
   */
  private View view_iv_title_back;

  private View view_tv_edit;

  private View view_tv_pay;

  private View view_tv_approve;

  private View view_tv_refuse;

  private View view_tv_accept;

  /**
   * source must be a root that contains every id below. Lookups run in order and the first failing
   * one throws, so the views before it are already assigned.
   */
  public ApprovalBaoXiaoDetailFragment_ViewBinding(final ApprovalBaoXiaoDetailFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view_iv_title_back = view;
    // The listener keeps target reachable through the view until unbind removes it, and the
    // debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here through llAdd, views without a click handler are only typed and assigned to the
    // fragment; this object keeps no reference to them.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivSeal = Utils.findRequiredViewAsType(source, R.id.iv_seal, "field 'ivSeal'", ImageView.class);
    target.tvApproveNum = Utils.findRequiredViewAsType(source, R.id.tv_approve_num, "field 'tvApproveNum'", TextView.class);
    target.tvApproveName = Utils.findRequiredViewAsType(source, R.id.tv_approve_name, "field 'tvApproveName'", TextView.class);
    target.tvApproveState = Utils.findRequiredViewAsType(source, R.id.tv_approve_state, "field 'tvApproveState'", TextView.class);
    target.tvBeloneDepart = Utils.findRequiredViewAsType(source, R.id.tv_belone_depart, "field 'tvBeloneDepart'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvBaoxiaoMoney = Utils.findRequiredViewAsType(source, R.id.tv_baoxiao_money, "field 'tvBaoxiaoMoney'", TextView.class);
    target.rvBaoxiaoDetail = Utils.findRequiredViewAsType(source, R.id.rv_baoxiao_detail, "field 'rvBaoxiaoDetail'", RecyclerView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view_tv_edit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view_tv_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    // Click-only views: the description names just the method, and the fragment receives no field.
    view = Utils.findRequiredView(source, R.id.tv_approve, "method 'onViewClicked'");
    view_tv_approve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'onViewClicked'");
    view_tv_refuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accept, "method 'onViewClicked'");
    view_tv_accept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws on a second call because target is already null.
   */
  @Override
  public void unbind() {
    ApprovalBaoXiaoDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    // Nulls every view the fragment received, so it drops its references to the destroyed layout.
    target.ivTitleBack = null;
    target.titleTvTitle = null;
    target.ivHead = null;
    target.ivSeal = null;
    target.tvApproveNum = null;
    target.tvApproveName = null;
    target.tvApproveState = null;
    target.tvBeloneDepart = null;
    target.tvCreateTime = null;
    target.tvBaoxiaoMoney = null;
    target.rvBaoxiaoDetail = null;
    target.rvImg = null;
    target.rvRecord = null;
    target.tvEdit = null;
    target.tvPay = null;
    target.llAdd = null;

    // Removing each listener breaks the link from view to fragment held by the anonymous class,
    // and then the stored view is dropped.
    view_iv_title_back.setOnClickListener(null);
    view_iv_title_back = null;
    view_tv_edit.setOnClickListener(null);
    view_tv_edit = null;
    view_tv_pay.setOnClickListener(null);
    view_tv_pay = null;
    view_tv_approve.setOnClickListener(null);
    view_tv_approve = null;
    view_tv_refuse.setOnClickListener(null);
    view_tv_refuse = null;
    view_tv_accept.setOnClickListener(null);
    view_tv_accept = null;
  }
}
