/*
 * ButterKnife binding that copies views from the fragment's layout into its package-private fields
 * and routes clicks on the search field, clear icon and back button to onViewClicked. unbind
 * reverses this by nulling the fields and listeners, and it may be called only once.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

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

public class GoodsStoreListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind so it can clear the fields; null means the bindings are already cleared.
   */
  private GoodsStoreListFragment target;

  /**
   * Clickable views are kept so their listeners can be removed on unbind.
   */
  private View etSearchTvView;
  private View ivClearView;
  private View backView;

  public GoodsStoreListFragment_ViewBinding(final GoodsStoreListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the string names the field in that
    // error.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    view = Utils.findRequiredView(source, R.id.et_search_tv, "field 'etSearchTv' and method 'onViewClicked'");
    target.etSearchTv = Utils.castView(view, R.id.et_search_tv, "field 'etSearchTv'", EditText.class);
    etSearchTvView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.m_rv, "field 'mRv'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.m_rf, "field 'mRf'", TwinklingRefreshLayout.class);
    // The back button has no field, only a click binding, so it is held only in backView.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsStoreListFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.toolbar = null;
    target.etSearchTv = null;
    target.ivClear = null;
    target.mRv = null;
    target.mRf = null;

    // Listeners are removed so the views no longer hold a reference to the fragment.
    etSearchTvView.setOnClickListener(null);
    etSearchTvView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
