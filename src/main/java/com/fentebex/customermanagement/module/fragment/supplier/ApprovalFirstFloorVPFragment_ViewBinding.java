/*
 * Binds ApprovalFirstFloorVPFragment's pager, tab strip, title text and add icon from its root
 * view, and clears them again through butterknife's Unbinder.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ApprovalFirstFloorVPFragment_ViewBinding implements Unbinder {
    private ApprovalFirstFloorVPFragment target;

    public ApprovalFirstFloorVPFragment_ViewBinding(ApprovalFirstFloorVPFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout change
        // fails here rather than later in initView.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
        target.mTb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTb'", TabLayout.class);
        target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'title_tv_title'", TextView.class);
        target.iv_title_add = Utils.findRequiredViewAsType(source, R.id.iv_title_add, "field 'iv_title_add'", ImageView.class);
    }

    @Override
    public void unbind() {
        ApprovalFirstFloorVPFragment target = this.target;
        // A second unbind fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old views.
        target.viewPager = null;
        target.mTb = null;
        target.title_tv_title = null;
        target.iv_title_add = null;
    }
}
