/*
 * Looks up NotificationVpFragment's TabLayout, ViewPager and top LinearLayout by id and assigns
 * them to its fields; findRequiredViewAsType throws if a view is missing or has another type.
 * Binding must come before initView, which uses all three. unbind() clears the three fields and
 * throws if the bindings were already cleared.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class NotificationVpFragment_ViewBinding implements Unbinder {
  private NotificationVpFragment target;

  public NotificationVpFragment_ViewBinding(NotificationVpFragment target, View source) {
    this.target = target;

    target.mTb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTb'", TabLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", ViewPager.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NotificationVpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTb = null;
    target.mViewPage = null;
    target.container = null;
  }
}
