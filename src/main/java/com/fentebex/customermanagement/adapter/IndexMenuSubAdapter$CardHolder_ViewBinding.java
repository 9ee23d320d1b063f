/*
 * Connects a CardHolder to its layout. The constructor finds the iv_function and tv_function views
 * under source and stores them in the holder's fields, and unbind clears them. A second unbind
 * throws IllegalStateException, because the first one sets target to null.
 */
package com.fentebex.customermanagement.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class IndexMenuSubAdapter$CardHolder_ViewBinding implements Unbinder {
  private IndexMenuSubAdapter.CardHolder target;

  @UiThread
  public IndexMenuSubAdapter$CardHolder_ViewBinding(IndexMenuSubAdapter.CardHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the string
    // names the field in that error.
    target.ivFunction = Utils.findRequiredViewAsType(source, R.id.iv_function, "field 'ivFunction'", ImageView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexMenuSubAdapter.CardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFunction = null;
    target.tvFunction = null;
  }
}
