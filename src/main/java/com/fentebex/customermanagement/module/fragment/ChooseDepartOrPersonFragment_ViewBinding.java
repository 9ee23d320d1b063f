/*
 * Binds the fragment's views by id and sends clicks on the save and back buttons to its save and
 * back methods through debouncing listeners. The constructor fills the fragment's view fields and
 * keeps the two clickable views. unbind clears those fields and detaches both listeners. It may
 * run only once per binding: a second call finds target null and throws IllegalStateException.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ChooseDepartOrPersonFragment_ViewBinding implements Unbinder {
    private ChooseDepartOrPersonFragment target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131299488;
    private View view2131297189;

    /**
     * Each required lookup throws if the id is missing from source, and the quoted text names the
     * field or method in that error.
     */
    @UiThread
    public ChooseDepartOrPersonFragment_ViewBinding(final ChooseDepartOrPersonFragment target, View source) {
        this.target = target;

        View view;
        target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
        // tv_save is both a field and a click target, so it is found as a plain View first and
        // then cast to TextView.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'save'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        view2131299488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
        target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerview'", RecyclerView.class);
        target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
        // btn_back has no field; only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        view2131297189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseDepartOrPersonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTvTitle = null;
        target.tvSave = null;
        target.rvTitle = null;
        target.refreshLayout = null;
        target.recyclerview = null;
        target.rvMember = null;

        // Clearing the listeners drops the anonymous classes' references to the fragment held by
        // those views.
        view2131299488.setOnClickListener(null);
        view2131299488 = null;
        view2131297189.setOnClickListener(null);
        view2131297189 = null;
    }
}
