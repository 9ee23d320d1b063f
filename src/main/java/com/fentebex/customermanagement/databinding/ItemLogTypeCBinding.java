/*
 * Gives typed access to the four views of the item_log_type_c layout, one ImageView and three
 * TextViews, through public final fields set once in the protected constructor. The static inflate
 * overloads create a binding by inflating that layout, and bind attaches one to a view already
 * inflated from it. The overloads without a component argument forward the default binding
 * component, and every path ends in ViewDataBinding with R.layout.item_log_type_c.
 */
package com.fentebex.customermanagement.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;

public abstract class ItemLogTypeCBinding extends ViewDataBinding {
    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView time;

    /**
     * Subclasses must pass the views as date, icon, name, time, which is alphabetical by field
     * name rather than layout order; date, name and time are all TextViews, so a reordered
     * argument swaps fields without any cast error.
     */
    protected ItemLogTypeCBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView date,
            ImageView icon, TextView name, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.icon = icon;
        this.name = name;
        this.time = time;
    }

    @NonNull
    public static ItemLogTypeCBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When root is not null it supplies layout parameters, and attachToRoot decides whether
        // the inflated view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLogTypeCBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLogTypeCBinding>inflateInternal(inflater, R.layout.item_log_type_c, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLogTypeCBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLogTypeCBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is inflated detached and without parent layout
        // parameters.
        return ViewDataBinding.<ItemLogTypeCBinding>inflateInternal(inflater, R.layout.item_log_type_c, null, false, component);
    }

    public static ItemLogTypeCBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLogTypeCBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding class to build for the view; the cast
        // holds only for a view inflated from item_log_type_c.
        return (ItemLogTypeCBinding)bind(component, view, R.layout.item_log_type_c);
    }
}
