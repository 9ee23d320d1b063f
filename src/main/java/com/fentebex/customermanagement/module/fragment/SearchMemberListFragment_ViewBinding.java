/*
 * Connects SearchMemberListFragment's refresh layout, list and search box to views found in the
 * given root by id. It also wires the search and back buttons to the fragment's search() and
 * back() through debouncing click listeners. The clicked views are kept in private fields so
 * unbind can detach their listeners. unbind clears target first and then nulls the fields, so a
 * second call throws IllegalStateException.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SearchMemberListFragment_ViewBinding implements Unbinder {
    private SearchMemberListFragment target;

    private View view2131299496;
    private View view2131297189;

    public SearchMemberListFragment_ViewBinding(final SearchMemberListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerview'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
        view2131299496 = view;
        // DebouncingOnClickListener ignores clicks that follow another too closely, so a quick
        // double tap starts a single search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'back'");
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
        SearchMemberListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerview = null;
        target.etSearch = null;

        view2131299496.setOnClickListener(null);
        view2131299496 = null;
        view2131297189.setOnClickListener(null);
        view2131297189 = null;
    }
}
