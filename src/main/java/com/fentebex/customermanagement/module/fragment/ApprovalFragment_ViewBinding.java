/*
 * Binds ApprovalFragment's annotated view fields to views found under the given root and sends
 * clicks on five views to its onViewClicked. The constructor looks up each required view, failing
 * if it is missing or of the wrong type, and keeps each clickable view in a field of its own.
 * unbind later nulls every bound field on the fragment, detaches those five listeners and drops
 * the target; a second unbind call throws IllegalStateException.
 */
package com.fentebex.customermanagement.module.fragment;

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

public class ApprovalFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ApprovalFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View view2131297188;

  private View view2131298505;

  private View view2131297189;

  private View view2131297922;

  private View view2131297920;

  @UiThread
  public ApprovalFragment_ViewBinding(final ApprovalFragment target, View source) {
    this.target = target;

    View view;
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etSearchTv = Utils.findRequiredViewAsType(source, R.id.et_search_tv, "field 'etSearchTv'", EditText.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.mRf, "field 'mRf'", TwinklingRefreshLayout.class);
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // iv_title_add is both assigned to a fragment field and given a click listener; castView
    // checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_title_add, "field 'ivTitleAdd' and method 'onViewClicked'");
    target.ivTitleAdd = Utils.castView(view, R.id.iv_title_add, "field 'ivTitleAdd'", ImageView.class);
    view2131297188 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTop = Utils.findRequiredView(source, R.id.toolbar, "field 'rlTop'");
    target.rl_et_search = Utils.findRequiredViewAsType(source, R.id.rl_et_search, "field 'rl_et_search'", RelativeLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // Views found only for their clicks are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "method 'onViewClicked'");
    view2131298505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_iv_back, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    view2131297922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_screen, "method 'onViewClicked'");
    view2131297920 = view;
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
    ApprovalFragment target = this.target;
    // Guards against a second unbind, where target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.etSearchTv = null;
    target.mRv = null;
    target.mRf = null;
    target.titleTvTitle = null;
    target.ivTitleAdd = null;
    target.rlTop = null;
    target.rl_et_search = null;
    target.ll_search = null;
    target.tvTips = null;

    // Removing the listeners drops the references the anonymous listeners hold to the fragment.
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131298505.setOnClickListener(null);
    view2131298505 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297922.setOnClickListener(null);
    view2131297922 = null;
    view2131297920.setOnClickListener(null);
    view2131297920 = null;
  }
}
