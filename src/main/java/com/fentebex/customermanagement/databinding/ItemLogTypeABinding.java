/*
 * An abstract binding for the item_log_type_a row layout. It exposes six views as final fields:
 * five TextViews and one ImageView. The static factories inflate the layout or bind an existing
 * root view. The forms without a component use DataBindingUtil's default component and forward to
 * deprecated overloads. Those overloads pass the layout id to ViewDataBinding and cast what comes
 * back. A concrete subclass locates the views and passes them in through the protected
 * constructor.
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

/**
 * Callers set the row's text and icon through these fields, without any findViewById lookups.
 */
public abstract class ItemLogTypeABinding extends ViewDataBinding {
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView plan;
    @NonNull
    public final TextView time;

    /**
     * Views arrive in alphabetical field order (content, date, icon, name, plan, time). A subclass
     * must cast its slots to match.
     */
    protected ItemLogTypeABinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            TextView content, TextView date, ImageView icon, TextView name, TextView plan,
            TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.date = date;
        this.icon = icon;
        this.name = name;
        this.plan = plan;
        this.time = time;

    }

    @NonNull
    public static ItemLogTypeABinding inflate(@NonNull LayoutInflater inflater) {
            // Forwards with the default component. The result is a detached tree with no parent.
            return inflate(inflater,  DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLogTypeABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // root supplies layout parameters, and the tree is added to it only when attachToParent is
        // true.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemLogTypeABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast depends on the binding created for this layout id being of this type.
        return (ItemLogTypeABinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_log_type_a, root, attachToParent, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemLogTypeABinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with false leaves the new tree unattached.
        return (ItemLogTypeABinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_log_type_a, null, false, bindingComponent);
    }
    @NonNull
    public static ItemLogTypeABinding bind(@NonNull android.view.View view) {
        // Expects the root view of an inflated item_log_type_a tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemLogTypeABinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for this layout id, then casts it to this type.
        return (ItemLogTypeABinding)bind(bindingComponent, view, R.layout.item_log_type_a);
    }
}
