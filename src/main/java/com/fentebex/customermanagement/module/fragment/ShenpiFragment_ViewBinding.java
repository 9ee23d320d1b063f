/*
 * Finds ShenpiFragment's views in the inflated layout, assigns them to the fragment's
 * package-visible fields, and attaches debounced click listeners. Each clickable view is also kept
 * in a field of its own so unbind can detach its listener. unbind works once: it nulls the
 * fragment's twelve view fields and the five listener fields. A repeat call throws
 * IllegalStateException.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds ShenpiFragment's views. Five clickable views all route to onViewClicked, which
 * switches on the clicked view's id.
 */
public class ShenpiFragment_ViewBinding implements Unbinder {
  private ShenpiFragment target;

  private View view2131297189;

  private View view2131297188;

  private View view2131296967;

  private View view2131297995;

  private View view2131297388;

  public ShenpiFragment_ViewBinding(final ShenpiFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fetches the view once, and castView then checks its type, so a single
    // lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.title_iv_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.title_iv_back, "field 'ivTitleBack'", ImageView.class);
    view2131297189 = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, so
    // onViewClicked runs once per double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tvStage'", TextView.class);
    target.ivStageDetail = Utils.findRequiredViewAsType(source, R.id.iv_stage_detail, "field 'ivStageDetail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.title_iv_add, "field 'ivAdd'", ImageView.class);
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored as a plain View because the fragment uses it only as the popup anchor.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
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
    target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    view2131297995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRf = Utils.findRequiredViewAsType(source, R.id.mRf, "field 'mRf'", TwinklingRefreshLayout.class);
    // ll_stage gets only a listener and no fragment field, so only view2131297388 keeps a
    // reference to it for unbind.
    view = Utils.findRequiredView(source, R.id.ll_stage, "method 'onViewClicked'");
    view2131297388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShenpiFragment target = this.target;
    // Guards against a second unbind; without it the nulled view fields below would be
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.titleTvTitle = null;
    target.tvType = null;
    target.tvStage = null;
    target.ivStageDetail = null;
    target.ivAdd = null;
    target.line = null;
    target.etSearchTv = null;
    target.ivClear = null;
    target.mRv = null;
    target.rlType = null;
    target.mRf = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131297995.setOnClickListener(null);
    view2131297995 = null;
    view2131297388.setOnClickListener(null);
    view2131297388 = null;
  }
}
