/*
 * Exposes the nine views of the item_my_contract layout, one ImageView and eight TextViews, as
 * public final fields set once in the protected constructor. Callers get an instance either by
 * inflating the layout through a static inflate overload or by attaching to an existing view with
 * bind. The overloads without a component argument pass the default binding component, and all
 * routes reach ViewDataBinding with R.layout.item_my_contract.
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

public abstract class ItemMyContractBinding extends ViewDataBinding {
    @NonNull
    public final TextView company;
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView money;
    @NonNull
    public final TextView moneyHint;
    @NonNull
    public final TextView signState;
    @NonNull
    public final TextView term;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;

    /**
     * Parameter order is alphabetical by field name, company through title. Eight of the nine are
     * TextViews, so a subclass that passes them in another order compiles and runs but fills the
     * wrong fields.
     */
    protected ItemMyContractBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView company,
            TextView content, ImageView icon, TextView money, TextView moneyHint, TextView signState, TextView term,
            TextView time, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.company = company;
        this.content = content;
        this.icon = icon;
        this.money = money;
        this.moneyHint = moneyHint;
        this.signState = signState;
        this.term = term;
        this.time = time;
        this.title = title;
    }

    @NonNull
    public static ItemMyContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the deprecated overload, the one place that supplies the layout id for
        // inflation with a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMyContractBinding>inflateInternal(inflater, R.layout.item_my_contract, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMyContractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and no attaching, so the returned binding's root has no parent layout
        // parameters yet.
        return ViewDataBinding.<ItemMyContractBinding>inflateInternal(inflater, R.layout.item_my_contract, null, false, component);
    }

    public static ItemMyContractBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyContractBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so bind expects a view whose layout is
        // item_my_contract.
        return (ItemMyContractBinding)bind(component, view, R.layout.item_my_contract);
    }
}
