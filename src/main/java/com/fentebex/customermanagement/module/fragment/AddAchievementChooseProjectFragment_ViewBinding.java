/*
 * Binds the title text and list of AddAchievementChooseProjectFragment and sends title bar back
 * clicks to its back method. The clickable view is kept in a field so unbind can remove its
 * listener. A second unbind throws.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class AddAchievementChooseProjectFragment_ViewBinding implements Unbinder {
  private AddAchievementChooseProjectFragment target;

  private View view2131297189;

  public AddAchievementChooseProjectFragment_ViewBinding(final AddAchievementChooseProjectFragment target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_tvTitle, "field 'titleTvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.titleBar_Back, "method 'back'");
    view2131297189 = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one has been
    // handled, so back runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    AddAchievementChooseProjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
