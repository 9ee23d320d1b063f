/*
 * An abstract binding for the item_log_type_b row layout. It exposes five TextViews as final
 * fields. The static factories inflate the layout or bind an existing root. The overloads without
 * a component argument fill in DataBindingUtil's default and forward to deprecated overloads.
 * Those pass the layout id to ViewDataBinding and cast the returned binding. A concrete subclass
 * finds the views and supplies them through the protected constructor. After construction each
 * field refers to the same view for the binding's life.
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
 * All five fields are TextViews, and callers write the row's text through them.
 */
public abstract class ItemLogTypeBBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView hint;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;

    /**
     * Views arrive in alphabetical field order (content, date, hint, time, title). A subclass must
     * supply its slots in this order.
     */
    protected ItemLogTypeBBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            TextView content, TextView date, TextView hint, TextView time, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.date = date;
        this.hint = hint;
        this.time = time;
        this.title = title;

    }

    @NonNull
    public static ItemLogTypeBBinding inflate(@NonNull LayoutInflater inflater) {
            // Forwards with the default component. The tree is inflated with no parent and left
            // detached.
            return inflate(inflater,  DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLogTypeBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // root supplies layout parameters, and the tree is attached to it only when attachToParent
        // is true.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemLogTypeBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds because the binding built for this layout id is of this type.
        return (ItemLogTypeBBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_log_type_b, root, attachToParent, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemLogTypeBBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and false: the returned tree is not added anywhere.
        return (ItemLogTypeBBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_log_type_b, null, false, bindingComponent);
    }
    @NonNull
    public static ItemLogTypeBBinding bind(@NonNull android.view.View view) {
        // The view passed in should be the root of an inflated item_log_type_b tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemLogTypeBBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Returns the binding for this layout id, creating one if none exists, cast to this type.
        return (ItemLogTypeBBinding)bind(bindingComponent, view, R.layout.item_log_type_b);
    }
}
