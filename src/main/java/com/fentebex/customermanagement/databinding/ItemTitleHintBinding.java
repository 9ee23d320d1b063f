/*
 * Abstract binding for the item_title_hint layout that exposes its title text view and offers
 * static factories. Each inflate and bind overload without a component argument fetches
 * DataBindingUtil's default component. It then forwards to its deprecated twin, which does the
 * work through inflateInternal or bind and casts the result to this type.
 */
package com.fentebex.customermanagement.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;

public abstract class ItemTitleHintBinding extends ViewDataBinding {
    public final TextView title;


    protected ItemTitleHintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    public static ItemTitleHintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTitleHintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root. When it is false, root is
        // still used for the layout params.
        return (ItemTitleHintBinding)inflateInternal(inflater, R.layout.item_title_hint, root, attachToRoot, bindingComponent);
    }
    public static ItemTitleHintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTitleHintBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attach false inflates the row detached, so no parent layout params
        // are applied to it.
        return (ItemTitleHintBinding)inflateInternal(inflater, R.layout.item_title_hint, null, false, bindingComponent);
    }
    public static ItemTitleHintBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTitleHintBinding bind(View view, Object bindingComponent) {
        return (ItemTitleHintBinding)bind(bindingComponent, view, R.layout.item_title_hint);
    }
}
