/*
 * Fills WaiQinActivity's annotated view fields from its window and routes clicks on the back icon
 * to onViewClicked; unbind clears those fields and removes the click listener. Construct it before
 * the fields are used, and call unbind at most once.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.fentebex.customermanagement.R;

public class WaiQinActivity_ViewBinding implements Unbinder {
  private WaiQinActivity target;

  private View view2131297189;

  @UiThread
  public WaiQinActivity_ViewBinding(WaiQinActivity target) {
    // Uses the window's decor view as the root that all ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaiQinActivity_ViewBinding(final WaiQinActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview_WorkLocationSelectActivity, "field 'mapview'", MapView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.mRlRootView = Utils.findRequiredViewAsType(source, R.id.rl_rootView, "field 'mRlRootView'", RelativeLayout.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    // Kept in a field so unbind can detach the click listener later.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131297189 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls finish only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaiQinActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mapview = null;
    target.tvLocation = null;
    target.mRlRootView = null;
    target.mEtRemark = null;

    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
