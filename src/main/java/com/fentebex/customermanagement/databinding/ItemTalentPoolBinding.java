/*
 * Gives typed handles to the icon ImageView and the four TextViews of the item_talent_pool layout,
 * along with static inflate and bind entry points. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_talent_pool, and the ones without a component
 * supply DataBindingUtil.getDefaultComponent(). bind wraps a view inflated elsewhere. A concrete
 * subclass finds the views and hands them to the protected constructor, which keeps them in final
 * fields.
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
 * Typed access to the views of one resume row in item_talent_pool.
 */
public abstract class ItemTalentPoolBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView position;
    @NonNull
    public final TextView state;
    @NonNull
    public final TextView time;

    /**
     * Views come in field-name order: icon, name, position, state, time. The four TextViews share
     * a type, so swapping two of them in a subclass would compile and mislabel the fields.
     */
    protected ItemTalentPoolBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , TextView name
            , TextView position
            , TextView state
            , TextView time
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.name = name;
        this.position = position;
        this.state = state;
        this.time = time;
    }

    @NonNull
    public static ItemTalentPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTalentPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTalentPoolBinding>inflateInternal(inflater, R.layout.item_talent_pool, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTalentPoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTalentPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false attachToRoot return the view detached and without layout params
        // from a parent.
        return ViewDataBinding.<ItemTalentPoolBinding>inflateInternal(inflater, R.layout.item_talent_pool, null, false, component);
    }

    public static ItemTalentPoolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTalentPoolBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTalentPoolBinding)bind(component, view, R.layout.item_talent_pool);
    }
}
