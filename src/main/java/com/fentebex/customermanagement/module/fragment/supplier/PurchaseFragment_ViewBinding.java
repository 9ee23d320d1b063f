/*
 * Looks up the views of a PurchaseFragment layout, stores them in the fragment's fields, and sends
 * clicks on seven views to the fragment's single onViewClicked handler, which tells them apart by
 * view id. The constructor does every lookup and attaches every listener once. Each clicked view
 * is also kept in a field of this class so that unbind can later detach its listener. unbind may
 * run only once after construction: it nulls the fragment's view fields and every stored listener
 * view, and a second call throws.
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

/**
 * Holds the fragment only between construction and unbind; a null target means the bindings have
 * already been cleared.
 */
public class PurchaseFragment_ViewBinding implements Unbinder {
  private PurchaseFragment target;

  /**
   * Each View field below keeps one view that got a click listener, so unbind can remove it; views
   * bound only as fields are not kept here.
   */
  private View view2131296967;

  private View view2131297188;

  private View view2131297189;

  private View view2131297697;

  private View view2131297957;

  private View view2131297951;

  private View view2131297783;

  /**
   * source is the root view searched for every id, and target's fields are assigned directly, so
   * they cannot be private to PurchaseFragment.
   */
  public PurchaseFragment_ViewBinding(final PurchaseFragment target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.etSearchTv = Utils.findRequiredViewAsType(source, R.id.et_search_tv, "field 'etSearchTv'", EditText.class);
    // iv_clear is both a field and a click source, so the view is fetched untyped first, cast for
    // the field, then kept and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view2131296967 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which
    // forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAudit = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'tvAudit'", TextView.class);
    target.ivAudit = Utils.findRequiredViewAsType(source, R.id.iv_audit, "field 'ivAudit'", ImageView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    // line and toolbar are stored as plain View because no narrower type is requested.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.mRv = Utils.findRequiredViewAsType(source, R.id.m_rv, "field 'mRv'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.m_rf, "field 'mRf'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_add, "field 'ivTitleAdd' and method 'onViewClicked'");
    target.ivTitleAdd = Utils.castView(view, R.id.iv_title_add, "field 'ivTitleAdd'", ImageView.class);
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStartTime = Utils.findRequiredViewAsType(source, R.id.iv_start_time, "field 'ivStartTime'", ImageView.class);
    target.lLselect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'lLselect'", LinearLayout.class);
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.startTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'endTime'", TextView.class);
    // The back button and the four rl_ rows are bound only for clicks, so the fragment gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_audit, "method 'onViewClicked'");
    view2131297697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_store, "method 'onViewClicked'");
    view2131297957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onViewClicked'");
    view2131297951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'onViewClicked'");
    view2131297783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseFragment target = this.target;
    // Stops a second unbind, which would otherwise reach listener fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.etSearchTv = null;
    target.ivClear = null;
    target.tvAudit = null;
    target.ivAudit = null;
    target.tvStore = null;
    target.ivStore = null;
    target.line = null;
    target.mRv = null;
    target.mRf = null;
    target.ivTitleAdd = null;
    target.ivStartTime = null;
    target.lLselect = null;
    target.toolbar = null;
    target.startTime = null;
    target.endTime = null;

    // Each listener is an anonymous class that references the fragment, so removing it lets the
    // views stop holding the fragment.
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297697.setOnClickListener(null);
    view2131297697 = null;
    view2131297957.setOnClickListener(null);
    view2131297957 = null;
    view2131297951.setOnClickListener(null);
    view2131297951 = null;
    view2131297783.setOnClickListener(null);
    view2131297783 = null;
  }
}
