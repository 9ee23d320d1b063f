/*
 * Gives callers typed handles to the add image and the name text of the item_contract_personnel
 * layout, plus static ways to get such a binding. Each inflate overload without a component
 * argument fills in DataBindingUtil's default component and forwards to its deprecated twin, which
 * inflates R.layout.item_contract_personnel through the base class. bind wraps a view tree that
 * was inflated earlier. A concrete subclass builds the instance and passes the views it finds to
 * the protected constructor.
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
 * Typed access to the name and add views of item_contract_personnel.
 */
public abstract class ItemContractPersonnelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView add;
    @NonNull
    public final TextView name;

    /**
     * The subclass passes the views already cast to their types; they are stored once in final
     * fields and never reassigned.
     */
    protected ItemContractPersonnelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView add
            , TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.name = name;
    }

    @NonNull
    public static ItemContractPersonnelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContractPersonnelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is false, root only supplies layout params, and
        // the caller adds the returned view itself.
        return ViewDataBinding.<ItemContractPersonnelBinding>inflateInternal(inflater, R.layout.item_contract_personnel, root, attachToRoot, component);
    }

    @NonNull
    public static ItemContractPersonnelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContractPersonnelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root carries no layout params from one.
        return ViewDataBinding.<ItemContractPersonnelBinding>inflateInternal(inflater, R.layout.item_contract_personnel, null, false, component);
    }

    public static ItemContractPersonnelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemContractPersonnelBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view holds item_contract_personnel, since the layout id tells the
        // base class which binding to build.
        return (ItemContractPersonnelBinding)bind(component, view, R.layout.item_contract_personnel);
    }
}
