/*
 * Connects the fragment's views in a source layout to its fields, and sends clicks on six views to
 * the fragment's single onViewClicked handler. The constructor looks up each required view by id
 * and casts it to the type its field expects. It also keeps each clickable view in a field of its
 * own so that unbind can later detach its listener. The constructor runs once per binding and
 * unbind may run once after it. A second unbind throws because target has already been cleared.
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

public class ApprovalOthersDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. Null here marks the bindings as already cleared.
   */
  private ApprovalOthersDetailFragment target;

  /**
   * Keeps the back button view so unbind can remove its listener. The five fields below keep
   * tv_pay, tv_edit, tv_agree, tv_refuse and tv_transfer for the same reason.
   */
  private View view2131297189;

  private View view2131299257;

  private View view2131298806;

  private View view2131298401;

  private View view2131299403;

  private View view2131299746;

  public ApprovalOthersDetailFragment_ViewBinding(final ApprovalOthersDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // If the id is absent from the source layout, the lookup fails, and the description string
    // names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131297189 = view;
    // Every listener here calls the same onViewClicked with the clicked view, so the fragment must
    // tell the buttons apart by view id. The debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display data are looked up and cast in one call and are not kept in this
    // class, because unbind only needs to null the fragment's fields.
    target.ivSeal = Utils.findRequiredViewAsType(source, R.id.iv_seal, "field 'ivSeal'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.tvApproveName = Utils.findRequiredViewAsType(source, R.id.tv_approve_name, "field 'tvApproveName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvApproveState = Utils.findRequiredViewAsType(source, R.id.tv_approve_state, "field 'tvApproveState'", TextView.class);
    target.tvApproveNum = Utils.findRequiredViewAsType(source, R.id.tv_approve_num, "field 'tvApproveNum'", TextView.class);
    target.tvBeloneDepart = Utils.findRequiredViewAsType(source, R.id.tv_belone_depart, "field 'tvBeloneDepart'", TextView.class);
    target.tvBaoxiaoMoney = Utils.findRequiredViewAsType(source, R.id.tv_baoxiao_money, "field 'tvBaoxiaoMoney'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131299257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBaoxiaoDetail = Utils.findRequiredViewAsType(source, R.id.rv_baoxiao_detail, "field 'rvBaoxiaoDetail'", RecyclerView.class);
    target.rvApprovalPerson = Utils.findRequiredViewAsType(source, R.id.rv_approval_person, "field 'rvApprovalPerson'", RecyclerView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view2131298806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_agree, tv_refuse and tv_transfer have no field on the fragment; only a click listener is
    // attached, and the view is kept for unbind.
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
    // Reading target into a local and nulling the field first makes any later call hit the
    // exception instead of clearing views again.
    ApprovalOthersDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.ivSeal = null;
    target.ivHead = null;
    target.titleTvTitle = null;
    target.tvApproveName = null;
    target.tvCreateTime = null;
    target.tvApproveState = null;
    target.tvApproveNum = null;
    target.tvBeloneDepart = null;
    target.tvBaoxiaoMoney = null;
    target.tvRemark = null;
    target.tvPay = null;
    target.rvBaoxiaoDetail = null;
    target.rvApprovalPerson = null;
    target.rvRecord = null;
    target.llAdd = null;
    target.tvEdit = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // fragment, from views that may outlive it.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131299257.setOnClickListener(null);
    view2131299257 = null;
    view2131298806.setOnClickListener(null);
    view2131298806 = null;
    view2131298401.setOnClickListener(null);
    view2131298401 = null;
    view2131299403.setOnClickListener(null);
    view2131299403 = null;
    view2131299746.setOnClickListener(null);
    view2131299746 = null;
  }
}
