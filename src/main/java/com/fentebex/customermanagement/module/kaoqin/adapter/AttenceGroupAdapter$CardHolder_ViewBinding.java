/*
 * Binds the group row holder's single TextView, tvDepart, from the row view and clears it again in
 * unbind.
 */
package com.fentebex.customermanagement.module.kaoqin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class AttenceGroupAdapter$CardHolder_ViewBinding implements Unbinder {
  private AttenceGroupAdapter.CardHolder target;

  @UiThread
  public AttenceGroupAdapter$CardHolder_ViewBinding(AttenceGroupAdapter.CardHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no R.id.tv view or if that view is not a TextView.
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tvDepart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttenceGroupAdapter.CardHolder target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepart = null;
  }
}
