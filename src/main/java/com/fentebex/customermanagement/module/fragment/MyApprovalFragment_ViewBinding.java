/*
 * Binds MyApprovalFragment's view fields from its layout. Clicks on rl_search, rl_screen and
 * tv_cancel all go to the fragment's one onClick, which switches on the view id. unbind clears
 * those fields and the three listeners, and it throws if called a second time.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MyApprovalFragment_ViewBinding implements Unbinder {
  private MyApprovalFragment target;

  private View view2131297922;

  private View view2131297920;

  private View view2131298505;

  @UiThread
  public MyApprovalFragment_ViewBinding(final MyApprovalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if rl_search is absent. The view is then cast
    // and stored, and it gets a debounced listener.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view2131297922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_screen, "field 'rlScreen' and method 'onClick'");
    target.rlScreen = Utils.castView(view, R.id.rl_screen, "field 'rlScreen'", RelativeLayout.class);
    view2131297920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSearchTv = Utils.findRequiredViewAsType(source, R.id.tv_search_tv, "field 'tvSearchTv'", EditText.class);
    target.rlSearchLaybel = Utils.findRequiredViewAsType(source, R.id.rl_search_laybel, "field 'rlSearchLaybel'", RelativeLayout.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'mRf'", TwinklingRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mView = Utils.findRequiredView(source, R.id.toolbar, "field 'mView'");
    // tv_cancel has a listener but no field on the target. view2131298505 is the only reference
    // that unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131298505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyApprovalFragment target = this.target;
    // The null target set by the first unbind makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSearch = null;
    target.ll_search = null;
    target.rlScreen = null;
    target.tvSearchTv = null;
    target.rlSearchLaybel = null;
    target.mRf = null;
    target.mRv = null;
    target.mView = null;

    // Removing the listeners drops their captured target, so the views no longer keep the fragment
    // reachable.
    view2131297922.setOnClickListener(null);
    view2131297922 = null;
    view2131297920.setOnClickListener(null);
    view2131297920 = null;
    view2131298505.setOnClickListener(null);
    view2131298505 = null;
  }
}
