/*
 * Binds NotificationCenterFragment2 to its inflated view. The constructor looks up the list, the
 * refresh container and the top row by id and stores them in the fragment's fields, and unbind
 * releases them by nulling those fields. Each lookup throws if the view is missing or has another
 * type, so layout ids and field types must stay in step.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class NotificationCenterFragment2_ViewBinding implements Unbinder
{
    private NotificationCenterFragment2 target;
    
    public NotificationCenterFragment2_ViewBinding(final NotificationCenterFragment2 target, final View view) {
        this.target = target;
        target.mRv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.container = Utils.findRequiredViewAsType(view, R.id.ll_top, "field 'container'", LinearLayout.class);
    }
    
    @Override
    public void unbind() {
        final NotificationCenterFragment2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a second unbind call hit the exception above
        // instead of running again.
        this.target = null;
        target.mRv = null;
        target.refreshLayout = null;
        target.container = null;
    }
}
