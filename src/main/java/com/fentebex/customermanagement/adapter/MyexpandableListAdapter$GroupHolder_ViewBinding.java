/*
 * Connects a GroupHolder to the group row layout. The constructor finds the name text, the image
 * and the group checkbox by id and stores them in the holder, failing with the quoted field name
 * if an id is missing or has another view type. unbind then clears those fields and the held
 * target.
 */
package com.fentebex.customermanagement.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class MyexpandableListAdapter$GroupHolder_ViewBinding implements Unbinder {
  private MyexpandableListAdapter.GroupHolder target;

  public MyexpandableListAdapter$GroupHolder_ViewBinding(MyexpandableListAdapter.GroupHolder target,
      View source) {
    this.target = target;

    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.allCheckbox = Utils.findRequiredViewAsType(source, R.id.all_checkbox, "field 'allCheckbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    MyexpandableListAdapter.GroupHolder target = this.target;
    // Nulling target here means a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
    target.ivImage = null;
    target.allCheckbox = null;
  }
}
