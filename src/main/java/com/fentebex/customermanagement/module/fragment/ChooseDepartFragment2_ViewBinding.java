/*
 * Connects ChooseDepartFragment2 to its layout. The constructor looks up each view by id and
 * stores it in the target's field. It also attaches click listeners that call save() and back().
 * unbind reverses this and must run at most once.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ChooseDepartFragment2_ViewBinding implements Unbinder {
  private ChooseDepartFragment2 target;

  /**
   * Held so unbind can remove the back click listener.
   */
  private View view2131297189;

  /**
   * Held so unbind can remove the save click listener.
   */
  private View view2131299488;

  @UiThread
  public ChooseDepartFragment2_ViewBinding(final ChooseDepartFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType raises an error naming the given field if the id is missing or has
    // the wrong type.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'save'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131299488 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so save() cannot
    // finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDepartFragment2 target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.tvSave = null;
    target.rvTitle = null;
    target.refreshLayout = null;
    target.recyclerview = null;

    // Removing the listeners drops their reference to the fragment, so it is no longer held after
    // unbinding.
    view2131299488.setOnClickListener(null);
    view2131299488 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
