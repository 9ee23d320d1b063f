/*
 * Binds SupplierInfoCooperateFragment's back icon, title, tab strip and pager into its fields. The
 * back icon also gets a debounced click listener that calls onViewClicked. unbind clears those
 * fields and the listener, and throws if it is called again.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class SupplierInfoCooperateFragment_ViewBinding implements Unbinder {
  private SupplierInfoCooperateFragment target;

  private View ivTitleBackView;

  public SupplierInfoCooperateFragment_ViewBinding(final SupplierInfoCooperateFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the view is looked up once, then used both as a field
    // and as a click source.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SupplierInfoCooperateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.titleTvTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops its reference to the fragment.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
