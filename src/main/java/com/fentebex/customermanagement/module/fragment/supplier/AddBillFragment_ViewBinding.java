/*
 * Connects AddBillFragment to its layout through ButterKnife. The constructor looks up each
 * required view in source, casts it and stores it on the fragment. The back, date, commit and type
 * views also get a debouncing click listener that forwards to onViewClicked. Those four views are
 * kept here so unbind can detach their listeners after it nulls the fragment's fields. unbind may
 * run only once.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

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

public class AddBillFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null as the sign that the bindings are already gone.
   */
  private AddBillFragment target;

  /**
   * Each of these view fields holds a clickable view only so that unbind can remove its listener.
   */
  private View view2131297189;

  private View view2131298454;

  private View view2131298565;

  private View view2131298457;

  @UiThread
  public AddBillFragment_ViewBinding(final AddBillFragment target, View source) {
    this.target = target;

    View view;
    // The description string only names the field and method in the exception message when the
    // view is absent.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131297189 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, which keeps a fast double tap from
    // running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read or filled by the fragment get no listener.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.etBillNum = Utils.findRequiredViewAsType(source, R.id.et_bill_num, "field 'etBillNum'", EditText.class);
    target.etBillMoney = Utils.findRequiredViewAsType(source, R.id.et_bill_money, "field 'etBillMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bill_data, "field 'tvBillData' and method 'onViewClicked'");
    target.tvBillData = Utils.castView(view, R.id.tv_bill_data, "field 'tvBillData'", TextView.class);
    view2131298454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBillBank = Utils.findRequiredViewAsType(source, R.id.et_bill_bank, "field 'etBillBank'", EditText.class);
    target.etBillPersonAccount = Utils.findRequiredViewAsType(source, R.id.et_bill_person_account, "field 'etBillPersonAccount'", EditText.class);
    target.etPayee = Utils.findRequiredViewAsType(source, R.id.et_payee, "field 'etPayee'", EditText.class);
    target.etPurpose = Utils.findRequiredViewAsType(source, R.id.et_purpose, "field 'etPurpose'", EditText.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131298565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill_type, "field 'tvBillType' and method 'onViewClicked'");
    target.tvBillType = Utils.castView(view, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
    view2131298457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBillFragment target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.titleTvTitle = null;
    target.etBillNum = null;
    target.etBillMoney = null;
    target.tvBillData = null;
    target.etBillBank = null;
    target.etBillPersonAccount = null;
    target.etPayee = null;
    target.etPurpose = null;
    target.mRv = null;
    target.etRemark = null;
    target.tvCommit = null;
    target.tvBillType = null;

    // Listeners are removed so the views no longer point back to the fragment through
    // onViewClicked.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131298454.setOnClickListener(null);
    view2131298454 = null;
    view2131298565.setOnClickListener(null);
    view2131298565 = null;
    view2131298457.setOnClickListener(null);
    view2131298457 = null;
  }
}
