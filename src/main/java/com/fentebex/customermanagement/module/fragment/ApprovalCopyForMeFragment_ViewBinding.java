/*
 * Binds the views of ApprovalCopyForMeFragment. The constructor looks up each id in source, casts
 * the view and stores it in the fragment's field. It also attaches debounced click listeners to
 * iv_clear, rl_type and rl_stage that forward to onViewClicked. unbind reverses this by nulling
 * the fields and detaching the three listeners, and it may run only once per instance. Every
 * lookup is required, so source must contain each id.
 */
package com.fentebex.customermanagement.module.fragment;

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

public class ApprovalCopyForMeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ApprovalCopyForMeFragment target;

  /**
   * Views that have click listeners, kept so unbind can remove the listeners after the fragment's
   * fields are cleared.
   */
  private View viewIvClear;
  private View viewRlType;
  private View viewRlStage;

  public ApprovalCopyForMeFragment_ViewBinding(final ApprovalCopyForMeFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with an exception that names the quoted
    // field.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etSearchTv = Utils.findRequiredViewAsType(source, R.id.et_search_tv, "field 'etSearchTv'", EditText.class);
    // Looked up as a plain View first, so the same reference can be cast into the field, saved for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    // The debounced listener drops a fast second click; the clicked view is passed on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    viewRlType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tvStage'", TextView.class);
    target.ivStageDetail = Utils.findRequiredViewAsType(source, R.id.iv_stage_detail, "field 'ivStageDetail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_stage, "field 'rlStage' and method 'onViewClicked'");
    target.rlStage = Utils.castView(view, R.id.rl_stage, "field 'rlStage'", RelativeLayout.class);
    viewRlStage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    // No cast is needed here, because the field is a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.mRv = Utils.findRequiredViewAsType(source, R.id.m_rv, "field 'mRv'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.m_rf, "field 'mRf'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ApprovalCopyForMeFragment target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // The listeners are cleared through the saved views, because the fragment's fields are already
    // null at this point.
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewRlType.setOnClickListener(null);
    viewRlType = null;
    viewRlStage.setOnClickListener(null);
    viewRlStage = null;
  }
}
