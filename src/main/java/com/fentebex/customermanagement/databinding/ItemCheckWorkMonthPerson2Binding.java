/*
 * Holds the label and count text views of the item_check_work_month_person2 row. It also offers
 * static ways to obtain that holder, either by inflating the layout or by binding a view already
 * inflated from it. Each inflate or bind overload without a component argument passes
 * DataBindingUtil's default component to its deprecated twin. The twin then does the work through
 * ViewDataBinding with this layout's resource id. Callers read tvLabel and tvNum directly to set
 * text.
 */
package com.fentebex.customermanagement.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;

/**
 * Typed access to the label and count views of item_check_work_month_person2.
 */
public abstract class ItemCheckWorkMonthPerson2Binding extends ViewDataBinding {
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvNum;

    /**
     * Fields are set once here and never change. A subclass must pass the views in this parameter
     * order, label before count.
     */
    protected ItemCheckWorkMonthPerson2Binding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvLabel
            , TextView tvNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLabel = tvLabel;
        this.tvNum = tvNum;
    }

    @NonNull
    public static ItemCheckWorkMonthPerson2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The parent here only supplies layout params when attachToRoot is false. When it is true,
        // the inflated row is also added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCheckWorkMonthPerson2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCheckWorkMonthPerson2Binding>inflateInternal(inflater, R.layout.item_check_work_month_person2, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCheckWorkMonthPerson2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCheckWorkMonthPerson2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching. Layout params that a parent would supply
        // are therefore not applied to the root.
        return ViewDataBinding.<ItemCheckWorkMonthPerson2Binding>inflateInternal(inflater, R.layout.item_check_work_month_person2, null, false, component);
    }

    public static ItemCheckWorkMonthPerson2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCheckWorkMonthPerson2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of item_check_work_month_person2.
        return (ItemCheckWorkMonthPerson2Binding)bind(component, view, R.layout.item_check_work_month_person2);
    }
}
