/*
 * Binds the views of a CaigouContractDetailFragment layout into the fragment's fields and routes
 * their clicks to it. The constructor finds each view under the given root, casts it to the
 * field's type and stores it on the target. Seven clickable views also get a debounced listener
 * that forwards to target.onViewClicked, and they are kept in this object's fields. unbind undoes
 * both steps, so it must run after the constructor and only once.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Holds the target until unbind. The view fields exist only so unbind can remove the listeners the
 * constructor attached.
 */
public class CaigouContractDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private CaigouContractDetailFragment target;

  private View view2131297189;

  private View view2131297003;

  private View view2131296961;

  private View view2131296994;

  private View view2131298605;

  private View view2131299488;

  private View view2131299560;

  /**
   * Expects source to be a root that contains every id below. findRequiredView and
   * findRequiredViewAsType throw IllegalStateException naming the field when an id is missing, so
   * a layout that drops one fails here at bind time rather than later with a null field.
   */
  public CaigouContractDetailFragment_ViewBinding(final CaigouContractDetailFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast for its field, saved for unbind
    // and given its listener.
    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.tvContractNum = Utils.findRequiredViewAsType(source, R.id.tv_contract_num, "field 'tvContractNum'", TextView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.tvContractMoney = Utils.findRequiredViewAsType(source, R.id.tv_contract_money, "field 'tvContractMoney'", TextView.class);
    target.tvSignDate = Utils.findRequiredViewAsType(source, R.id.tv_sign_date, "field 'tvSignDate'", TextView.class);
    target.tvContactStage = Utils.findRequiredViewAsType(source, R.id.tv_contact_stage, "field 'tvContactStage'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tvSumMoney'", TextView.class);
    target.tvSumTax = Utils.findRequiredViewAsType(source, R.id.tv_sum_tax, "field 'tvSumTax'", TextView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'mRf'", TwinklingRefreshLayout.class);
    target.mTvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'mTvFileName'", TextView.class);
    // The description names both the field and the method, so a missing-view error says which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'mIvDownload' and method 'onViewClicked'");
    target.mIvDownload = Utils.castView(view, R.id.iv_download, "field 'mIvDownload'", ImageView.class);
    view2131297003 = view;
    // Every listener calls the same onViewClicked, which tells clicks apart by view id. The
    // debouncing base drops rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'mIvCheck' and method 'onViewClicked'");
    target.mIvCheck = Utils.castView(view, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    view2131296961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    view2131296994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found and stored with no listener; only the views given a listener below are saved for
    // unbind.
    target.mLlCheckDelete = Utils.findRequiredViewAsType(source, R.id.ll_check_delete, "field 'mLlCheckDelete'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131298605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCaigouNum = Utils.findRequiredViewAsType(source, R.id.tv_caigou_num, "field 'tvCaigouNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onViewClicked'");
    target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
    view2131299488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'mLlAdd'", LinearLayout.class);
    target.mPbDownload = Utils.findRequiredViewAsType(source, R.id.pb_download, "field 'mPbDownload'", ProgressBar.class);
    // back and tv_sign have no field on the target. They are found only to attach the click
    // listener, and are saved so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "method 'onViewClicked'");
    view2131299560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying and then nulling this.target first makes a second unbind hit the exception instead
    // of touching the target again.
    CaigouContractDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so later code on the fragment sees null rather than
    // views from the old layout.
    target.titleTvTitle = null;
    target.tvContractNum = null;
    target.tvSupplier = null;
    target.tvContractMoney = null;
    target.tvSignDate = null;
    target.tvContactStage = null;
    target.mRv = null;
    target.tvSumMoney = null;
    target.tvSumTax = null;
    target.mRf = null;
    target.mTvFileName = null;
    target.mIvDownload = null;
    target.mIvCheck = null;
    target.mIvDelete = null;
    target.mLlCheckDelete = null;
    target.tvConfirm = null;
    target.tvType = null;
    target.tvCaigouNum = null;
    target.tvPrint = null;
    target.mLlAdd = null;
    target.mPbDownload = null;

    // Listeners are detached before the references are dropped. Each saved view is non-null here
    // because the constructor either set all seven or threw.
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
    view2131296961.setOnClickListener(null);
    view2131296961 = null;
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
    view2131298605.setOnClickListener(null);
    view2131298605 = null;
    view2131299488.setOnClickListener(null);
    view2131299488 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131299560.setOnClickListener(null);
    view2131299560 = null;
  }
}
