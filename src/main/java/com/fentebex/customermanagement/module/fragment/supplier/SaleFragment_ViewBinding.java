/*
 * Connects a SaleFragment to the views of its inflated layout. The constructor looks up each
 * required id in source, casts it to the field's type and stores it on the target. It also wires
 * seven clickable views to the target's single onViewClicked handler. Views that carry a click
 * listener are also kept in this object's own fields so unbind can detach those listeners later.
 * unbind clears the target's view fields and the listeners, and a second call throws.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SaleFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private SaleFragment target;

  /**
   * References to the views that received click listeners, kept so unbind can remove those
   * listeners; only ivClear and ivTitleAdd are also stored on the target.
   */
  private View ivClearView;
  private View ivTitleAddView;
  private View backView;
  private View rlAuditView;
  private View rlStoreView;
  private View rlStartTimeView;
  private View rlEndTimeView;

  public SaleFragment_ViewBinding(final SaleFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is first found as a plain View, then cast if
    // the target also keeps it as a typed field.
    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.etSearchTv = Utils.findRequiredViewAsType(source, R.id.et_search_tv, "field 'etSearchTv'", EditText.class);
    // The description string names both the field and the handler, so a missing id is reported
    // together with everything that depended on it.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // Every listener forwards to the same target.onViewClicked, which must tell the views apart by
    // id; the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAudit = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'tvAudit'", TextView.class);
    target.ivAudit = Utils.findRequiredViewAsType(source, R.id.iv_audit, "field 'ivAudit'", ImageView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.ivStartTime = Utils.findRequiredViewAsType(source, R.id.iv_start_time, "field 'ivStartTime'", ImageView.class);
    // line and toolbar are stored as plain View, so no type cast is applied to them.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.mRv = Utils.findRequiredViewAsType(source, R.id.m_rv, "field 'mRv'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.m_rf, "field 'mRf'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_add, "field 'ivTitleAdd' and method 'onViewClicked'");
    target.ivTitleAdd = Utils.castView(view, R.id.iv_title_add, "field 'ivTitleAdd'", ImageView.class);
    ivTitleAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.startTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'endTime'", TextView.class);
    // The back button is bound only for its click and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_audit, "method 'onViewClicked'");
    rlAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_store, "method 'onViewClicked'");
    rlStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onViewClicked'");
    rlStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'onViewClicked'");
    rlEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SaleFragment target = this.target;
    // Guards against a second unbind; the target is read into a local so the field can be nulled
    // before the view fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.etSearchTv = null;
    target.ivClear = null;
    target.tvAudit = null;
    target.ivAudit = null;
    target.tvStore = null;
    target.ivStore = null;
    target.ivStartTime = null;
    target.line = null;
    target.mRv = null;
    target.mRf = null;
    target.ivTitleAdd = null;
    target.llSelect = null;
    target.toolbar = null;
    target.startTime = null;
    target.endTime = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the target.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    ivTitleAddView.setOnClickListener(null);
    ivTitleAddView = null;
    backView.setOnClickListener(null);
    backView = null;
    rlAuditView.setOnClickListener(null);
    rlAuditView = null;
    rlStoreView.setOnClickListener(null);
    rlStoreView = null;
    rlStartTimeView.setOnClickListener(null);
    rlStartTimeView = null;
    rlEndTimeView.setOnClickListener(null);
    rlEndTimeView = null;
  }
}
