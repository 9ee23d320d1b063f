/*
 * Links the add-purchase fragment to its layout. The constructor assigns 11 fields (text views, an
 * EditText, two RecyclerViews and a TagFlowLayout) and gives 10 views click listeners, four of
 * which are also fields. All listeners forward the clicked view to the fragment's onViewClicked. A
 * missing or mistyped view makes the constructor throw at that point. unbind may be called once,
 * and it reverses every field assignment and listener.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddPurchaseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; clearing it is what makes a repeated unbind throw.
   */
  private AddPurchaseFragment target;

  private View view2131299488;

  private View view2131299636;

  private View view2131299787;

  private View view2131298746;

  private View view2131297189;

  private View view2131296931;

  private View view2131296933;

  private View view2131297705;

  private View view2131298544;

  private View view2131298570;

  public AddPurchaseFragment_ViewBinding(final AddPurchaseFragment target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.titleTv_title, "field 'titleTvTitle'", TextView.class);
    // tv_save, tv_supplier, tv_warehouse and tv_date are each found once and used both as a typed
    // field and as a click source, so the field and its listener share one view.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131299488 = view;
    // The captured final target keeps the fragment reachable from this view until unbind removes
    // the listener. The debouncing base class drops a click that arrives before its posted
    // re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_supplier, "field 'tvSupplier' and method 'onViewClicked'");
    target.tvSupplier = Utils.castView(view, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    view2131299636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warehouse, "field 'tvWarehouse' and method 'onViewClicked'");
    target.tvWarehouse = Utils.castView(view, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    view2131299787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The total, remark, both lists, the flow layout and the count label are field-only, so clicks
    // inside them never reach onViewClicked through this binding.
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tvSumMoney'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.recyclerViewApproval = Utils.findRequiredViewAsType(source, R.id.recycler_view_approval, "field 'recyclerViewApproval'", RecyclerView.class);
    // TagFlowLayout comes from an external library. The type check requires that exact class or a
    // subclass at this id, or the lookup throws.
    target.mFlowLayoutCopyFor = Utils.findRequiredViewAsType(source, R.id.mFlowLayout_copyFor, "field 'mFlowLayoutCopyFor'", TagFlowLayout.class);
    target.tvCopysCount = Utils.findRequiredViewAsType(source, R.id.tv_copys_count, "field 'tvCopysCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view2131298746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The six views from clickView onward are click-only, and this binding holds their sole
    // reference so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.clickView, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_approval, "method 'onViewClicked'");
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_copys, "method 'onViewClicked'");
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom, "method 'onViewClicked'");
    view2131297705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_rule, "method 'onViewClicked'");
    view2131298544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The submit view is wired last, so it is only clickable if every earlier lookup succeeded. A
    // failure before this point leaves the earlier listeners attached.
    view = Utils.findRequiredView(source, R.id.tv_commit_AddPurchase, "method 'onViewClicked'");
    view2131298570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind throws
    // instead of clearing views twice.
    AddPurchaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references into the view tree.
    target.titleTvTitle = null;
    target.tvSave = null;
    target.tvSupplier = null;
    target.tvWarehouse = null;
    target.tvSumMoney = null;
    target.etRemark = null;
    target.recyclerViewGoods = null;
    target.recyclerViewApproval = null;
    target.mFlowLayoutCopyFor = null;
    target.tvCopysCount = null;
    target.tvDate = null;

    // Each listener is cleared before its view reference is dropped, since the call needs the
    // view. This detaches the fragment captured by every listener.
    view2131299488.setOnClickListener(null);
    view2131299488 = null;
    view2131299636.setOnClickListener(null);
    view2131299636 = null;
    view2131299787.setOnClickListener(null);
    view2131299787 = null;
    view2131298746.setOnClickListener(null);
    view2131298746 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131297705.setOnClickListener(null);
    view2131297705 = null;
    view2131298544.setOnClickListener(null);
    view2131298544 = null;
    view2131298570.setOnClickListener(null);
    view2131298570 = null;
  }
}
