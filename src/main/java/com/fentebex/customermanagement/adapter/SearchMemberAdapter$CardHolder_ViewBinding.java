/*
 * Binds the four view fields of SearchMemberAdapter.CardHolder from a row view using ButterKnife's
 * Utils, and clears them again in unbind. The constructor fills each field by id.
 * findRequiredViewAsType fails, quoting the given field name, if a view is missing or has another
 * type. unbind may run only once per binding.
 */
package com.fentebex.customermanagement.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class SearchMemberAdapter$CardHolder_ViewBinding implements Unbinder {
    private SearchMemberAdapter.CardHolder target;

    @UiThread
    public SearchMemberAdapter$CardHolder_ViewBinding(SearchMemberAdapter.CardHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
        target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchMemberAdapter.CardHolder target = this.target;
        // The first unbind nulls target, so a second call throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields marks this binding as used even though the
        // holder's fields are still being reset.
        this.target = null;

        target.tvTitle = null;
        target.ivHead = null;
        target.rlItem = null;
        target.tvDepart = null;
    }
}
