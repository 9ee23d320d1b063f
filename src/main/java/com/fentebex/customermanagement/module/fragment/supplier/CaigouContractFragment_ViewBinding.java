/*
 * Connects CaigouContractFragment's fields to views in its layout and sends clicks from six views
 * to its onViewClicked. The constructor finds each required view under source and casts it where
 * the field has a specific type. It keeps the clickable views so unbind can remove their
 * listeners. unbind then nulls the fields and may run only once.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CaigouContractFragment_ViewBinding implements Unbinder {
  private CaigouContractFragment target;

  /**
   * Kept only so unbind can detach the listener set on the same view.
   */
  private View view2131297188;

  private View view2131296967;

  private View view2131297189;

  private View view2131297955;

  private View view2131297951;

  private View view2131297783;

  /**
   * Throws IllegalStateException naming the field if the layout lacks an id, so every field below
   * is non-null once this returns.
   */
  public CaigouContractFragment_ViewBinding(final CaigouContractFragment target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // title_bar and line are stored as plain View, so they need no cast.
    target.title_bar = Utils.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
    view = Utils.findRequiredView(source, R.id.iv_title_add, "field 'ivTitleAdd' and method 'onViewClicked'");
    target.ivTitleAdd = Utils.castView(view, R.id.iv_title_add, "field 'ivTitleAdd'", ImageView.class);
    view2131297188 = view;
    // Debounced: rapid repeat clicks are dropped before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'mRf'", TwinklingRefreshLayout.class);
    target.etSearchTv = Utils.findRequiredViewAsType(source, R.id.et_search_tv, "field 'etSearchTv'", EditText.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.startTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'endTime'", TextView.class);
    // back, rl_status and the two date rows have no field. They are found only to route clicks,
    // and onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_status, "method 'onViewClicked'");
    view2131297955 = view;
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
    // A second call finds target null and throws.
    CaigouContractFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Includes ivTitleAdd and ivClear, whose listeners are also removed below.
    target.titleTvTitle = null;
    target.title_bar = null;
    target.ivTitleAdd = null;
    target.ivClear = null;
    target.mRv = null;
    target.mRf = null;
    target.etSearchTv = null;
    target.tvStatus = null;
    target.ivStatus = null;
    target.line = null;
    target.startTime = null;
    target.endTime = null;

    // Each saved view has its listener detached before its reference is dropped.
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297955.setOnClickListener(null);
    view2131297955 = null;
    view2131297951.setOnClickListener(null);
    view2131297951 = null;
    view2131297783.setOnClickListener(null);
    view2131297783 = null;
  }
}
