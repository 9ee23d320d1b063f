/*
 * Connects the views of an offer-entry layout to AddOfferFragment. The constructor looks up each
 * view in source by id and stores the typed ones on the target's fields. Clicks on seven of the
 * views go to the single target.onViewClicked(View), which has to tell them apart by the view it
 * receives. Each clickable view is also kept in a private field so that unbind() can detach its
 * listener. The constructor must run before the fragment reads those fields, and unbind() may be
 * called only once after it.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddOfferFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind(), which is how a second unbind() call is detected.
   */
  private AddOfferFragment target;

  /**
   * Kept only so unbind() can remove the click listener; the same holds for the other six View
   * fields below.
   */
  private View view2131297189;

  private View view2131299488;

  private View view2131296931;

  private View view2131298544;

  private View view2131296933;

  private View view2131297267;

  private View view2131298539;

  public AddOfferFragment_ViewBinding(final AddOfferFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the description string names the
    // field and the method for that error.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131297189 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to doClick, so
    // quick taps do not reach onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType both finds and casts, so a view of the wrong class fails here rather
    // than later inside the fragment.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131299488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tvSumMoney'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.recyclerViewApproval = Utils.findRequiredViewAsType(source, R.id.recycler_view_approval, "field 'recyclerViewApproval'", RecyclerView.class);
    target.tvCopysCount = Utils.findRequiredViewAsType(source, R.id.tv_copys_count, "field 'tvCopysCount'", TextView.class);
    target.etCustom = Utils.findRequiredViewAsType(source, R.id.et_custom_name, "field 'etCustom'", EditText.class);
    target.mFlowLayoutCopyFor = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayoutCopyFor'", TagFlowLayout.class);
    // These five views are looked up only to attach a listener; the fragment keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_add_approval, "method 'onViewClicked'");
    view2131296931 = view;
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
    view = Utils.findRequiredView(source, R.id.iv_add_copys, "method 'onViewClicked'");
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_goods, "method 'onViewClicked'");
    view2131297267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_costom, "method 'onViewClicked'");
    view2131298539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddOfferFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be released while the fragment
    // instance itself lives on.
    target.ivTitleBack = null;
    target.titleTvTitle = null;
    target.tvSave = null;
    target.recyclerViewGoods = null;
    target.tvSumMoney = null;
    target.etRemark = null;
    target.recyclerViewApproval = null;
    target.tvCopysCount = null;
    target.etCustom = null;
    target.mFlowLayoutCopyFor = null;

    // Each anonymous listener holds the target, so removing the listeners breaks that reference
    // before the view fields are dropped.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131299488.setOnClickListener(null);
    view2131299488 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131298544.setOnClickListener(null);
    view2131298544 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131297267.setOnClickListener(null);
    view2131297267 = null;
    view2131298539.setOnClickListener(null);
    view2131298539 = null;
  }
}
