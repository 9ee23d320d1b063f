/*
 * Finds the views of an OthersApplyFragment inside a given root view, stores them in the
 * fragment's fields, and sends clicks on five views to the fragment's single onViewClicked method.
 * The constructor does all binding in one pass. unbind undoes it by clearing the fragment's view
 * fields and detaching each listener. The binder keeps its own references to the clickable views,
 * so unbind can still reach the three of them that have no fragment field. unbind works only once.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OthersApplyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, so a null value marks a binder that
   * has already been unbound.
   */
  private OthersApplyFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the back view it holds has no field
   * on the fragment.
   */
  private View view2131297189;

  private View view2131299488;

  private View view2131296931;

  private View view2131296933;

  private View view2131298544;

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong type,
   * using the quoted description in the message. Any field assigned before the failing lookup
   * stays set on target.
   */
  public OthersApplyFragment_ViewBinding(final OthersApplyFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTvTitle'", TextView.class);
    // tv_save is both a field and a click source, so it is looked up once as a plain View and then
    // cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131299488 = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward to the same method, which has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewApproval = Utils.findRequiredViewAsType(source, R.id.recycler_view_approval, "field 'recyclerViewApproval'", RecyclerView.class);
    target.mFlowLayoutCopyFor = Utils.findRequiredViewAsType(source, R.id.flow_layout_copy_for, "field 'mFlowLayoutCopyFor'", TagFlowLayout.class);
    target.tvCopysCount = Utils.findRequiredViewAsType(source, R.id.tv_copys_count, "field 'tvCopysCount'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etMoneyReason = Utils.findRequiredViewAsType(source, R.id.et_money_reason, "field 'etMoneyReason'", EditText.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // iv_back, iv_add_approval, iv_add_copys and tv_choose_rule only get a listener and have no
    // fragment field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_approval, "method 'onViewClicked'");
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_copys, "method 'onViewClicked'");
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_rule, "method 'onViewClicked'");
    view2131298544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OthersApplyFragment target = this.target;
    // A second call to unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.tvSave = null;
    target.recyclerViewApproval = null;
    target.mFlowLayoutCopyFor = null;
    target.tvCopysCount = null;
    target.etTitle = null;
    target.etMoney = null;
    target.etMoneyReason = null;
    target.mRv = null;

    // Each anonymous listener holds the final target parameter. Detaching the listeners stops
    // these views from keeping the fragment reachable after unbind.
    view2131299488.setOnClickListener(null);
    view2131299488 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131298544.setOnClickListener(null);
    view2131298544 = null;
  }
}
