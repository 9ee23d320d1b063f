/*
 * Finds the twelve views that PayableFirstFloorFragment reads or updates and stores them in its
 * fields. It also sends clicks on the back arrow and the three category rows to the fragment's
 * onViewClicked. Binding has to happen before the fragment's initView or response handler touches
 * these fields, because both write to titleTvTitle and the amount labels. unbind clears all twelve
 * fields and removes the four listeners. It may be called only once.
 */
package com.fentebex.customermanagement.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.github.mikephil.charting.charts.PieChart;

public class PayableFirstFloorFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a second unbind can be detected.
   */
  private PayableFirstFloorFragment target;

  /**
   * These four references exist only so unbind can detach the click listeners it installed.
   */
  private View view2131297189;

  private View view2131297809;

  private View view2131297794;

  private View view2131297868;

  /**
   * Any missing id or mismatched view type makes a lookup throw. Fields bound before that point
   * remain assigned on target.
   */
  public PayableFirstFloorFragment_ViewBinding(final PayableFirstFloorFragment target,
      View source) {
    this.target = target;

    View view;
    // The back arrow is both a field and a click source, so it is looked up once and then cast,
    // instead of being found twice.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment decides what happens from the clicked view's id: the back arrow finishes
        // the activity and each row starts navigation with its own selectIndex.
        target.onViewClicked(p0);
      }
    });
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // chart2 must be an MPAndroidChart PieChart in the layout, because the fragment hands it to
    // PieChartInitCompanyUtil.
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", PieChart.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvExpense = Utils.findRequiredViewAsType(source, R.id.tv_expense, "field 'tvExpense'", TextView.class);
    target.tvOthers = Utils.findRequiredViewAsType(source, R.id.tv_others, "field 'tvOthers'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    // Each clickable row is fetched once, cast to RelativeLayout for its field, and then given the
    // same debounced listener as the back arrow.
    view = Utils.findRequiredView(source, R.id.rl_goods, "field 'rlGoods' and method 'onViewClicked'");
    target.rlGoods = Utils.castView(view, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
    view2131297809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExpenseNum = Utils.findRequiredViewAsType(source, R.id.tv_expense_num, "field 'tvExpenseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_expense, "field 'rlExpense' and method 'onViewClicked'");
    target.rlExpense = Utils.castView(view, R.id.rl_expense, "field 'rlExpense'", RelativeLayout.class);
    view2131297794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOthersNum = Utils.findRequiredViewAsType(source, R.id.tv_others_num, "field 'tvOthersNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_other, "field 'rlOther' and method 'onViewClicked'");
    target.rlOther = Utils.castView(view, R.id.rl_other, "field 'rlOther'", RelativeLayout.class);
    view2131297868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayableFirstFloorFragment target = this.target;
    // Calling unbind a second time throws here instead of working on views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so any code that writes to them later
    // has nothing to update.
    target.ivTitleBack = null;
    target.titleTvTitle = null;
    target.chart2 = null;
    target.tvGoods = null;
    target.tvExpense = null;
    target.tvOthers = null;
    target.tvGoodsNum = null;
    target.rlGoods = null;
    target.tvExpenseNum = null;
    target.rlExpense = null;
    target.tvOthersNum = null;
    target.rlOther = null;

    // The listeners capture the final target parameter. Removing them keeps the views from holding
    // on to the fragment.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297809.setOnClickListener(null);
    view2131297809 = null;
    view2131297794.setOnClickListener(null);
    view2131297794 = null;
    view2131297868.setOnClickListener(null);
    view2131297868 = null;
  }
}
