/*
 * Holds the title text and underline view of the item_contactor_indicator layout. It offers the
 * usual ways to obtain that holder: inflate with or without a parent, or bind to a view already
 * inflated from the layout. The overloads without a component argument forward DataBindingUtil's
 * default component to the deprecated overloads, which do the work through ViewDataBinding with
 * this layout's id.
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
 * Typed access to the title and underline views of item_contactor_indicator.
 */
public abstract class ItemContactorIndicatorBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so callers get only View methods on it, such as visibility or
     * background.
     */
    @NonNull
    public final View line;
    @NonNull
    public final TextView title;

    /**
     * Parameters come line first, then title. ItemContactorIndicatorBindingImpl passes its mapped
     * slots in this same order.
     */
    protected ItemContactorIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View line
            , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.title = title;
    }

    @NonNull
    public static ItemContactorIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContactorIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With a parent and attachToRoot false, the parent only supplies layout params and the
        // caller adds the view itself.
        return ViewDataBinding.<ItemContactorIndicatorBinding>inflateInternal(inflater, R.layout.item_contactor_indicator, root, attachToRoot, component);
    }

    @NonNull
    public static ItemContactorIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContactorIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so parent layout params are not applied to the root.
        return ViewDataBinding.<ItemContactorIndicatorBinding>inflateInternal(inflater, R.layout.item_contactor_indicator, null, false, component);
    }

    public static ItemContactorIndicatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemContactorIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of item_contactor_indicator.
        return (ItemContactorIndicatorBinding)bind(component, view, R.layout.item_contactor_indicator);
    }
}
