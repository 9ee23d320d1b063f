/*
 * Binds views from a MyCreateFragment layout onto the fragment's fields and sends clicks on the
 * back icon to its onViewClicked handler. unbind undoes both, so the fragment stops holding the
 * views. The constructor must run first, and unbind may run only once.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.devio.takephoto.R;

public class MyCreateFragment_ViewBinding implements Unbinder {
  private MyCreateFragment target;

  /**
   * Holds the back icon so that unbind can remove the listener set on it.
   */
  private View view7f090123;

  public MyCreateFragment_ViewBinding(final MyCreateFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.m_rv, "field 'mRv'", RecyclerView.class);
    // The toolbar is looked up as a plain View, so no type check is done for it.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mRf = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.m_rf, "field 'mRf'", TwinklingRefreshLayout.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.iv_title_add, "field 'mIvAdd'", ImageView.class);
    view = Utils.findRequiredView(source, com.fentebex.customermanagement.R.id.iv_title_back, "method 'onViewClicked'");
    view7f090123 = view;
    // The debouncing base class drops rapid repeat clicks before doClick runs. doClick passes on
    // the clicked view so that onViewClicked can tell which view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyCreateFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRv = null;
    target.toolbar = null;
    target.mRf = null;
    target.mIvAdd = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    view7f090123.setOnClickListener(null);
    view7f090123 = null;
  }
}
