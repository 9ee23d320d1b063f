/*
 * Looks up GoodsListFragment's views in the inflated layout, assigns them to its fields and
 * forwards taps on eight views to onViewClicked. Each view with a click listener is also kept in
 * one of the view2131... fields so unbind can detach it. Unbind clears the fragment's view fields,
 * removes every listener and may run only once per binding.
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
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class GoodsListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already cleared.
   */
  private GoodsListFragment target;

  /**
   * Each view2131... field holds a view that received a click listener; unbind reads them to
   * detach the listeners.
   */
  private View view2131297188;

  private View view2131296967;

  private View view2131297189;

  private View view2131297706;

  private View view2131297936;

  private View view2131297731;

  private View view2131297948;

  private View view2131297370;

  /**
   * Each lookup fails with the quoted description when the id is missing from the layout, so all
   * views listed here must exist.
   */
  public GoodsListFragment_ViewBinding(final GoodsListFragment target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.titleTv_com_title, "field 'titleTvTitle'", TextView.class);
    // The add icon is both a field and a click source. It is found as a plain View, kept for
    // unbind, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_title_add, "field 'ivTitleAdd' and method 'onViewClicked'");
    target.ivTitleAdd = Utils.castView(view, R.id.iv_title_add, "field 'ivTitleAdd'", ImageView.class);
    view2131297188 = view;
    // The debouncing listener drops rapid repeat taps. It passes the tapped view on, and
    // onViewClicked switches on that view's id.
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
    target.mRv = Utils.findRequiredViewAsType(source, R.id.m_rv, "field 'mRv'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.m_rf, "field 'mRf'", TwinklingRefreshLayout.class);
    target.view_confirm = Utils.findRequiredView(source, R.id.rl_confirm, "field 'view_confirm'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tv_brand_goods_list = Utils.findRequiredViewAsType(source, R.id.tv_brand_goods_list, "field 'tv_brand_goods_list'", TextView.class);
    target.tv_series_goods_list = Utils.findRequiredViewAsType(source, R.id.tv_series_goods_list, "field 'tv_series_goods_list'", TextView.class);
    target.tv_classification_goods_list = Utils.findRequiredViewAsType(source, R.id.tv_classification_goods_list, "field 'tv_classification_goods_list'", TextView.class);
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // The back button, the three filter rows, rl_sort_goods_list and ll_select_num get only
    // listeners, with no fragment field.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_brand_goods_list, "method 'onViewClicked'");
    view2131297706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_series_goods_list, "method 'onViewClicked'");
    view2131297936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_classification_goods_list, "method 'onViewClicked'");
    view2131297731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sort_goods_list, "method 'onViewClicked'");
    view2131297948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_num, "method 'onViewClicked'");
    view2131297370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsListFragment target = this.target;
    // A second call throws instead of running the clearing steps twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so it holds no views after unbinding.
    target.titleTvTitle = null;
    target.ivTitleAdd = null;
    target.etSearchTv = null;
    target.ivClear = null;
    target.mRv = null;
    target.mRf = null;
    target.view_confirm = null;
    target.line = null;
    target.tv_brand_goods_list = null;
    target.tv_series_goods_list = null;
    target.tv_classification_goods_list = null;
    target.tv_select = null;
    target.toolbar = null;

    // Listeners are removed before each stored view reference is dropped, so the views no longer
    // call back into the fragment.
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297706.setOnClickListener(null);
    view2131297706 = null;
    view2131297936.setOnClickListener(null);
    view2131297936 = null;
    view2131297731.setOnClickListener(null);
    view2131297731 = null;
    view2131297948.setOnClickListener(null);
    view2131297948 = null;
    view2131297370.setOnClickListener(null);
    view2131297370 = null;
  }
}
