/*
 * An abstract binding for the item_evaluate_list row layout. It exposes five views as final
 * fields: three TextViews, an ImageView and a plain View. The static factories inflate the layout
 * or bind an existing root. The ones without a component argument use DataBindingUtil's default
 * component and forward to deprecated overloads. Those overloads pass the layout id to
 * ViewDataBinding and cast what it returns. A concrete subclass locates the five views and passes
 * them up through the protected constructor.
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
 * Callers reach the row's widgets through these fields instead of looking them up by id each time.
 */
public abstract class ItemEvaluateListBinding extends ViewDataBinding {
    @NonNull
    public final TextView fraction;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View line1;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView position;

    /**
     * Parameters arrive in alphabetical field order (fraction, icon, line1, name, position), so a
     * subclass must cast its lookup slots to match this order.
     */
    protected ItemEvaluateListBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            TextView fraction, ImageView icon, View line1, TextView name,
            TextView position) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fraction = fraction;
        this.icon = icon;
        this.line1 = line1;
        this.name = name;
        this.position = position;

    }

    @NonNull
    public static ItemEvaluateListBinding inflate(@NonNull LayoutInflater inflater) {
            // Forwards to the two-argument overload with the default component. That overload
            // inflates with no parent and no attachment.
            return inflate(inflater,  DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEvaluateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // When used for list rows, pass the parent with attachToParent false. The parent then
        // supplies layout parameters and the caller decides where the row is added.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemEvaluateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // Inflation goes through ViewDataBinding so the binding matching this layout id is
        // created; the cast relies on that match.
        return (ItemEvaluateListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_evaluate_list, root, attachToParent, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemEvaluateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent the row has no layout parameters from one, and it stays detached.
        return (ItemEvaluateListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_evaluate_list, null, false, bindingComponent);
    }
    @NonNull
    public static ItemEvaluateListBinding bind(@NonNull android.view.View view) {
        // The view must be the root of an inflated item_evaluate_list tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemEvaluateListBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Returns the binding for this layout id, creating it if needed, cast to this type.
        return (ItemEvaluateListBinding)bind(bindingComponent, view, R.layout.item_evaluate_list);
    }
}
