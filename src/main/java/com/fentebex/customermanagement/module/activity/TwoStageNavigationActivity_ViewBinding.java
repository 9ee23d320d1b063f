/*
 * Finds the frame_body container for TwoStageNavigationActivity and clears that reference on
 * unbind. It has no click handlers to remove.
 */
package com.fentebex.customermanagement.module.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class TwoStageNavigationActivity_ViewBinding implements Unbinder {
    private TwoStageNavigationActivity target;

    @UiThread
    public TwoStageNavigationActivity_ViewBinding(TwoStageNavigationActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TwoStageNavigationActivity_ViewBinding(TwoStageNavigationActivity target, View source) {
        this.target = target;

        // Throws if frame_body is absent or is not a FrameLayout.
        target.frameBody = Utils.findRequiredViewAsType(source, R.id.frame_body, "field 'frameBody'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        TwoStageNavigationActivity target = this.target;
        // Calling unbind twice throws rather than repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameBody = null;
    }
}
