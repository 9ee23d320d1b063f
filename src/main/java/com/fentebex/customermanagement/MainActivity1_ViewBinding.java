/*
 * Looks up four views of MainActivity1 by resource id and stores them in the activity's fields,
 * then clears those fields again on unbind. The one-argument constructor searches the window's
 * decor view, and each binding can be unbound only once.
 */
package com.fentebex.customermanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity1_ViewBinding implements Unbinder {
  private MainActivity1 target;

  @UiThread
  public MainActivity1_ViewBinding(MainActivity1 target) {
    // Uses the whole window as the search root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity1_ViewBinding(MainActivity1 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.fl_add, "field 'mRootView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call hits the guard above.
    this.target = null;

    target.viewPager = null;
    target.navigation = null;
    target.mIvAdd = null;
    target.mRootView = null;
  }
}
