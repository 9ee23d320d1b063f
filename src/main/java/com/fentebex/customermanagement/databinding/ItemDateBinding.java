/*
 * Gives typed handles to the selectBg WCornerView and the date text of the item_date layout, with
 * static inflate and bind entry points. Overloads without a component use DataBindingUtil's
 * default component and forward to the deprecated ones, which inflate R.layout.item_date through
 * the base class. bind wraps a view already inflated from that layout.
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
import com.fentebex.customermanagement.wtools.widget.WCornerView;

/**
 * Typed access to the selection background and day views of item_date.
 */
public abstract class ItemDateBinding extends ViewDataBinding {
    @NonNull
    public final TextView date;
    @NonNull
    public final WCornerView selectBg;

    /**
     * The views arrive in field-name order, date then selectBg, and are kept in final fields.
     */
    protected ItemDateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView date
            , WCornerView selectBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.selectBg = selectBg;
    }

    @NonNull
    public static ItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root at once; with false, adding it
        // is left to the caller.
        return ViewDataBinding.<ItemDateBinding>inflateInternal(inflater, R.layout.item_date, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without any parent, so no layout params are set on the returned root.
        return ViewDataBinding.<ItemDateBinding>inflateInternal(inflater, R.layout.item_date, null, false, component);
    }

    public static ItemDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to ItemDateBinding relies on the view coming from item_date.
        return (ItemDateBinding)bind(component, view, R.layout.item_date);
    }
}
