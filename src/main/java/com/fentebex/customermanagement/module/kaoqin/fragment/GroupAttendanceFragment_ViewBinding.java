/*
 * Connects `GroupAttendanceFragment` to its inflated layout. It assigns `recyclerView` and
 * `tvTime` by id, and sends debounced clicks on the filter row to `onViewClicked`. `unbind` clears
 * those references and detaches the listener, and a second `unbind` throws.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class GroupAttendanceFragment_ViewBinding implements Unbinder {
  private GroupAttendanceFragment target;

  /**
   * Holds the filter row so `unbind` can detach its listener after the fragment reference is gone.
   */
  private View view2131297799;

  public GroupAttendanceFragment_ViewBinding(final GroupAttendanceFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has the wrong type, so layout
    // mismatches fail here rather than later with a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_filter, "method 'onViewClicked'");
    view2131297799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupAttendanceFragment target = this.target;
    // Makes a second `unbind` fail loudly instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTime = null;

    view2131297799.setOnClickListener(null);
    view2131297799 = null;
  }
}
