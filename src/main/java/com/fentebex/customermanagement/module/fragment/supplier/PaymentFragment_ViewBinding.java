/*
 * Binds PaymentFragment's annotated fields to views in an inflated layout and routes four click
 * targets to its onViewClicked. The constructor looks up each view by ID, casts it into the
 * fragment's package-private field, and installs a debouncing click listener where a handler is
 * bound. unbind reverses all of this exactly once: it clears the fields, detaches the listeners
 * and drops its reference to the fragment.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PaymentFragment_ViewBinding implements Unbinder {
  private PaymentFragment target;

  /**
   * This and the three fields below each keep one clickable view so unbind can detach its listener
   * after the fragment's fields are nulled.
   */
  private View view2131297189;

  private View view2131296967;

  private View view2131297995;

  private View view2131297949;

  @UiThread
  public PaymentFragment_ViewBinding(final PaymentFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched uncast first, so one reference can be cast into the field and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131297189 = view;
    // Butter Knife's debouncing listener ignores repeat clicks that arrive in quick succession
    // before forwarding to the fragment's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etSearchTv = Utils.findRequiredViewAsType(source, R.id.et_search_tv, "field 'etSearchTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    view2131297995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tvStage'", TextView.class);
    target.ivStageDetail = Utils.findRequiredViewAsType(source, R.id.iv_stage_detail, "field 'ivStageDetail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_stage, "field 'rlStage' and method 'onViewClicked'");
    target.rlStage = Utils.castView(view, R.id.rl_stage, "field 'rlStage'", RelativeLayout.class);
    view2131297949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    // Looked up without a cast because the field is a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.mRf, "field 'mRf'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentFragment target = this.target;
    // The reference is cleared before the views, so a second unbind fails immediately instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references stops the fragment from keeping the old view hierarchy alive
    // after its view is destroyed.
    target.ivTitleBack = null;
    target.titleTvTitle = null;
    target.ivSearch = null;
    target.etSearchTv = null;
    target.ivClear = null;
    target.tvType = null;
    target.ivType = null;
    target.rlType = null;
    target.tvStage = null;
    target.ivStageDetail = null;
    target.rlStage = null;
    target.llType = null;
    target.line = null;
    target.mRv = null;
    target.mRf = null;

    // The anonymous listeners capture target, so they are detached from each view before the saved
    // references are dropped.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131297995.setOnClickListener(null);
    view2131297995 = null;
    view2131297949.setOnClickListener(null);
    view2131297949 = null;
  }
}
