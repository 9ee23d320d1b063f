/*
 * Connects a ChildHolder to the child row layout: the constructor finds the name text and the
 * SmoothCheckBox by id and stores them in the holder, and unbind later clears those fields and the
 * held target.
 */
package com.fentebex.customermanagement.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.refactor.library.SmoothCheckBox;

import com.fentebex.customermanagement.R;

public class MyexpandableListAdapter$ChildHolder_ViewBinding implements Unbinder {
  private MyexpandableListAdapter.ChildHolder target;

  public MyexpandableListAdapter$ChildHolder_ViewBinding(MyexpandableListAdapter.ChildHolder target,
      View source) {
    this.target = target;

    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", SmoothCheckBox.class);
  }

  @Override
  public void unbind() {
    MyexpandableListAdapter.ChildHolder target = this.target;
    // Clearing target first makes unbind a one-time call; a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChildName = null;
    target.checkBox = null;
  }
}
