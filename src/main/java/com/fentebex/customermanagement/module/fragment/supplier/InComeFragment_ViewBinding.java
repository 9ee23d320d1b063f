/*
 * Binds the views of InComeFragment's layout to its fields and routes taps on six of them to
 * onViewClicked. The constructor looks up each view by ID in the source view and fails if a
 * required one is missing or has the wrong type. It keeps the clickable views in fields so that
 * unbind can remove their listeners. unbind may run only once, and afterwards the fragment's view
 * fields are null.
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

public class InComeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target marks the binding as already released.
   */
  private InComeFragment target;

  /**
   * These six view fields keep the clickable views only so that unbind can detach their listeners.
   */
  private View view2131297188;

  private View view2131296967;

  private View view2131297189;

  private View view2131297949;

  private View view2131297951;

  private View view2131297783;

  public InComeFragment_ViewBinding(final InComeFragment target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Views that are both fragment fields and click targets are looked up once, cast to their
    // type, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_title_add, "field 'ivTitleAdd' and method 'onViewClicked'");
    target.ivTitleAdd = Utils.castView(view, R.id.iv_title_add, "field 'ivTitleAdd'", ImageView.class);
    view2131297188 = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearchTv = Utils.findRequiredViewAsType(source, R.id.et_search_tv, "field 'etSearchTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStartTime = Utils.findRequiredViewAsType(source, R.id.iv_start_time, "field 'ivStartTime'", ImageView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.mRf, "field 'mRf'", TwinklingRefreshLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_stage_detail, "field 'ivDetail'", ImageView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'endTime'", TextView.class);
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.ll_type = Utils.findRequiredView(source, R.id.ll_type, "field 'll_type'");
    // iv_finish, rl_stage, rl_start_time and rl_end_time have no field on the fragment; they are
    // bound only as click targets.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stage, "method 'onViewClicked'");
    view2131297949 = view;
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
    InComeFragment target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment keeps no reference to these views.
    target.titleTvTitle = null;
    target.tvStatus = null;
    target.ivTitleAdd = null;
    target.etSearchTv = null;
    target.ivClear = null;
    target.ivStartTime = null;
    target.mRv = null;
    target.mRf = null;
    target.line = null;
    target.ivDetail = null;
    target.startTime = null;
    target.endTime = null;
    target.toolbar = null;
    target.ll_type = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold a
    // callback into the fragment.
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297949.setOnClickListener(null);
    view2131297949 = null;
    view2131297951.setOnClickListener(null);
    view2131297951 = null;
    view2131297783.setOnClickListener(null);
    view2131297783 = null;
  }
}
