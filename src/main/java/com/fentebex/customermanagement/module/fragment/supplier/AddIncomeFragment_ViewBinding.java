/*
 * Connects an AddIncomeFragment to its inflated layout. The constructor finds each required view
 * under the given source and stores it in the fragment's fields. It also routes clicks on the
 * save, sale-bill, put-date and back views to the fragment's single onViewClicked handler through
 * debouncing listeners. Views that carry a listener are also kept here so unbind can detach them.
 * unbind must follow the constructor; it nulls the fragment's view fields and removes each
 * listener, and a second call throws IllegalStateException because target is already null.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class AddIncomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null value as its already-cleared
     * marker.
     */
    private AddIncomeFragment target;

    /**
     * Held apart from the fragment's fields because unbind nulls those first and still needs these
     * references to remove the listeners.
     */
    private View tvSaveView;
    private View tvSaleBillView;
    private View tvPutDateView;
    private View backView;

    public AddIncomeFragment_ViewBinding(final AddIncomeFragment target, View source) {
        this.target = target;

        // Throws if the layout has no title_tv_title; the quoted text only names the field in that
        // error message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTvTitle'", TextView.class);

        //保存--事件处理
        View saveView = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        // The cast checks that the found view is a TextView; a mismatch raises an error naming
        // tvSave.
        target.tvSave = Utils.castView(saveView, R.id.tv_save, "field 'tvSave'", TextView.class);
        this.tvSaveView = saveView;
        // The same onViewClicked receives every bound click, so the fragment tells the views apart
        // by the clicked view it is handed.
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View tvSaleBillView = Utils.findRequiredView(source, R.id.tv_sale_bill, "field 'tvSaleBill' and method 'onViewClicked'");
        target.tvSaleBill = Utils.castView(tvSaleBillView, R.id.tv_sale_bill, "field 'tvSaleBill'", TextView.class);
        this.tvSaleBillView = tvSaleBillView;
        tvSaleBillView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);

        View tvPutDateView = Utils.findRequiredView(source, R.id.tv_put_date, "field 'tvPutDate' and method 'onViewClicked'");
        target.tvPutDate = Utils.castView(tvPutDateView, R.id.tv_put_date, "field 'tvPutDate'", TextView.class);
        this.tvPutDateView = tvPutDateView;
        tvPutDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.recycleViewImg = Utils.findRequiredViewAsType(source, R.id.recycle_view_img, "field 'recycleViewImg'", RecyclerView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);

        // The back view has no field on the fragment, so backView here is the only reference
        // unbind can use to detach its listener.
        View view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddIncomeFragment target = this.target;
        // Guards against a second unbind, which would otherwise hit listeners on views already set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.tvSave = null;
        target.tvSaleBill = null;
        target.etMoney = null;
        target.tvPutDate = null;
        target.recycleViewImg = null;
        target.etRemark = null;

        // Removing each listener drops the anonymous classes' hold on the fragment, so the views
        // no longer keep it reachable after unbind.
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        tvSaleBillView.setOnClickListener(null);
        tvSaleBillView = null;
        tvPutDateView.setOnClickListener(null);
        tvPutDateView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
