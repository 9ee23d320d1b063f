/*
 * Connects a CompanySalesMineFragment to its inflated layout. The constructor looks up eight
 * TextViews by id and stores them in the fragment's fields. It then gives five views (two
 * date-filter rows and three cards) a debouncing click listener, and all five forward to the
 * fragment's single onViewClicked(View). The five clickable views are kept in fields so that
 * unbind() can later detach their listeners. unbind() may succeed only once: it clears the target,
 * nulls every bound field on the fragment, and removes and drops each listener.
 */
package com.fentebex.customermanagement.module.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class CompanySalesMineFragment_ViewBinding implements Unbinder {
    private CompanySalesMineFragment target;

    /**
     * Each clickable view is held here because unbind() needs it to remove the listener after the
     * fragment's own fields have been set to null.
     */
    private View view2131297950;
    private View view2131297782;
    private View view2131296420;
    private View view2131296421;
    private View view2131296418;

    public CompanySalesMineFragment_ViewBinding(final CompanySalesMineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, if the id is missing from source
        // or the view is not a TextView. A layout that loses one of these ids therefore fails at
        // construction rather than later on first use.
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvSanshuSale = Utils.findRequiredViewAsType(source, R.id.tv_danshu_sale, "field 'tvSanshuSale'", TextView.class);
        target.tvMoneySale = Utils.findRequiredViewAsType(source, R.id.tv_money_sale, "field 'tvMoneySale'", TextView.class);
        target.tvDanshuTuihuo = Utils.findRequiredViewAsType(source, R.id.tv_danshu_tuihuo, "field 'tvDanshuTuihuo'", TextView.class);
        target.tvMoneyTuihuo = Utils.findRequiredViewAsType(source, R.id.tv_money_tuihuo, "field 'tvMoneyTuihuo'", TextView.class);
        target.tvDanshuHetong = Utils.findRequiredViewAsType(source, R.id.tv_danshu_hetong, "field 'tvDanshuHetong'", TextView.class);
        target.tvMoneyHetong = Utils.findRequiredViewAsType(source, R.id.tv_money_hetong, "field 'tvMoneyHetong'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_start_filter, "method 'onViewClicked'");
        view2131297950 = view;
        // DebouncingOnClickListener drops extra clicks that arrive before the first one has been
        // dispatched, so a double tap is handled once. doClick passes the tapped view on so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_end_filter, "method 'onViewClicked'");
        view2131297782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_sales, "method 'onViewClicked'");
        view2131296420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_tuihuo, "method 'onViewClicked'");
        view2131296421 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_hetong, "method 'onViewClicked'");
        view2131296418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CompanySalesMineFragment target = this.target;
        // Target is read and cleared first, so a second unbind() fails fast here instead of
        // dereferencing views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvSanshuSale = null;
        target.tvMoneySale = null;
        target.tvDanshuTuihuo = null;
        target.tvMoneyTuihuo = null;
        target.tvDanshuHetong = null;
        target.tvMoneyHetong = null;

        // Listeners are removed as well as the references, because each anonymous listener holds
        // the fragment and would keep it reachable through the view.
        view2131297950.setOnClickListener(null);
        view2131297950 = null;
        view2131297782.setOnClickListener(null);
        view2131297782 = null;
        view2131296420.setOnClickListener(null);
        view2131296420 = null;
        view2131296421.setOnClickListener(null);
        view2131296421 = null;
        view2131296418.setOnClickListener(null);
        view2131296418 = null;
    }
}
