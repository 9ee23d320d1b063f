/*
 * Binds NotificationCenterFragment's title text, body frame, tab strip and outer container from
 * the inflated view, and releases them in unbind. The constructor needs the view to exist already.
 * unbind may run only once, because it clears target and a second call throws.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class NotificationCenterFragment_ViewBinding implements Unbinder
{
    private NotificationCenterFragment target;
    
    public NotificationCenterFragment_ViewBinding(final NotificationCenterFragment target, final View view) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.frameBody = Utils.findRequiredViewAsType(view, R.id.frame_body, "field 'frameBody'", FrameLayout.class);
        // The tab strip is looked up under the framework id android.R.id.tabs rather than an app
        // id, so the layout must give its TabLayout that id.
        target.tabLayout = Utils.findRequiredViewAsType(view, android.R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.container = Utils.findRequiredViewAsType(view, R.id.rl_container, "field 'container'", RelativeLayout.class);
    }
    
    @Override
    public void unbind() {
        final NotificationCenterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.frameBody = null;
        target.tabLayout = null;
        target.container = null;
    }
}
