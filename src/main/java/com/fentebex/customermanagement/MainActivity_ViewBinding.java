/*
 * Finds five views of MainActivity by id, including a BottomBarLayout from the chaychan library,
 * and assigns them to the activity's fields. The fields are nulled again in unbind, which may run
 * only once per binding. The one-argument constructor searches the activity's decor view.
 */
package com.fentebex.customermanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window, so setContentView must have run before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Fails with an exception naming 'mBbl' if R.id.bbl is absent or is not a BottomBarLayout.
    target.mBbl = Utils.findRequiredViewAsType(source, R.id.bbl, "field 'mBbl'", BottomBarLayout.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.fl_add, "field 'mRootView'", FrameLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mBbl = null;
    target.mIvAdd = null;
    target.mRootView = null;
    // Nulling the fields lets the views be released once the activity drops them.
    target.container = null;
  }
}
