/*
 * Attaches the tvTitle text view of a customer-name item to
 * MyCustomBeforeFollowUpAdapter.CardHolder, failing at construction if the layout lacks it, and
 * detaches it again on unbind.
 */
package com.fentebex.customermanagement.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class MyCustomBeforeFollowUpAdapter$CardHolder_ViewBinding implements Unbinder {
  private MyCustomBeforeFollowUpAdapter.CardHolder target;

  public MyCustomBeforeFollowUpAdapter$CardHolder_ViewBinding(MyCustomBeforeFollowUpAdapter.CardHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCustomBeforeFollowUpAdapter.CardHolder target = this.target;
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
