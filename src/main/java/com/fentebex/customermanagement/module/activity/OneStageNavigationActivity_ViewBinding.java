/*
 * Connects OneStageNavigationActivity's frameBody field to the FrameLayout with id frame_body
 * under a root view, and unbind sets the field back to null.
 */
package com.fentebex.customermanagement.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class OneStageNavigationActivity_ViewBinding implements Unbinder {
  private OneStageNavigationActivity target;

  @UiThread
  public OneStageNavigationActivity_ViewBinding(OneStageNavigationActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneStageNavigationActivity_ViewBinding(OneStageNavigationActivity target, View source) {
    this.target = target;

    // Throws if frame_body is missing or is not a FrameLayout.
    target.frameBody = Utils.findRequiredViewAsType(source, R.id.frame_body, "field 'frameBody'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneStageNavigationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.frameBody = null;
  }
}
