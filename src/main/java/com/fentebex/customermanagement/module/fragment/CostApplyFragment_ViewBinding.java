/*
 * Wires the cost-application screen's views into a CostApplyFragment. The constructor looks up
 * each required view in the given root and stores typed references in the fragment's fields. It
 * also gives each clickable view a debounced listener that forwards to the fragment's single
 * onViewClicked handler. The eight clickable views are also kept in this object's own fields so
 * unbind can detach their listeners later. unbind may run only once after construction: it clears
 * the fragment's fields, removes each listener and drops the held views.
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

public class CostApplyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CostApplyFragment target;

  /**
   * These view fields, and the seven below, are held only so unbind can remove their listeners.
   * Each is assigned once in the constructor.
   */
  private View view2131299488;

  private View view2131298667;

  private View view2131298537;

  private View view2131297189;

  private View view2131296930;

  private View view2131296931;

  private View view2131296933;

  private View view2131298544;

  /**
   * Utils.findRequiredView throws when an id is absent from source, and the quoted description
   * names the field or method in the message. A layout missing any of these ids therefore fails
   * here rather than later with a null field.
   */
  public CostApplyFragment_ViewBinding(final CostApplyFragment target, View source) {
    this.target = target;

    // Reused scratch reference: a view that is both a field and a click target is fetched once,
    // cast to its field type, then given a listener.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    // castView checks the fetched view against TextView and fails with the given description if
    // the layout holds another type.
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131299488 = view;
    // DebouncingOnClickListener suppresses a repeat click that arrives before the previous one has
    // been processed, so rapid taps on save reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target calls the same handler with the clicked view, so the handler can
        // branch on that view's id.
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewDetail = Utils.findRequiredViewAsType(source, R.id.recycler_view_detail, "field 'recyclerViewDetail'", RecyclerView.class);
    target.recyclerViewApproval = Utils.findRequiredViewAsType(source, R.id.recycler_view_approval, "field 'recyclerViewApproval'", RecyclerView.class);
    target.mFlowLayoutCopyFor = Utils.findRequiredViewAsType(source, R.id.flowLayout_copy, "field 'mFlowLayoutCopyFor'", TagFlowLayout.class);
    target.tvCopysCount = Utils.findRequiredViewAsType(source, R.id.tv_copys_count, "field 'tvCopysCount'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cost_type, "field 'tvCostType' and method 'onViewClicked'");
    target.tvCostType = Utils.castView(view, R.id.tv_cost_type, "field 'tvCostType'", TextView.class);
    view2131298667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_company, "field 'tvChooseComany' and method 'onViewClicked'");
    target.tvChooseComany = Utils.castView(view, R.id.tv_choose_company, "field 'tvChooseComany'", TextView.class);
    view2131298537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line is fetched as a plain View, so no type check is made.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // iv_back has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_add, iv_add_approval, iv_add_copys and tv_choose_rule are, like iv_back, click-only
    // bindings with no fragment field.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    view2131296930 = view;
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
    // Copies target into a local before the field is nulled, so the rest of the method can still
    // clear the fragment's references.
    CostApplyFragment target = this.target;
    // A second call finds target null and throws, so each constructed binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.tvSave = null;
    target.recyclerViewDetail = null;
    target.recyclerViewApproval = null;
    target.mFlowLayoutCopyFor = null;
    target.tvCopysCount = null;
    target.etTitle = null;
    target.tvCostType = null;
    target.tvMoney = null;
    target.mRv = null;
    target.tvChooseComany = null;
    target.line = null;

    // The anonymous listeners capture the fragment. Removing them before dropping the views stops
    // the views from keeping the fragment reachable.
    view2131299488.setOnClickListener(null);
    view2131299488 = null;
    view2131298667.setOnClickListener(null);
    view2131298667 = null;
    view2131298537.setOnClickListener(null);
    view2131298537 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131298544.setOnClickListener(null);
    view2131298544 = null;
  }
}
