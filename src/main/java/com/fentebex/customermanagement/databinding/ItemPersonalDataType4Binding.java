/*
 * Gives typed access to the four TextViews of the item_personal_data_type4 layout, plus static
 * factories that inflate that layout or attach to a view already inflated from it. The short
 * overloads add DataBindingUtil's default component and defer to deprecated overloads, which call
 * the base ViewDataBinding helpers with R.layout.item_personal_data_type4. The views are set once
 * and no data is bound here.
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
 * Typed access to the column views of item_personal_data_type4.
 */
public abstract class ItemPersonalDataType4Binding extends ViewDataBinding {
    @NonNull
    public final TextView education;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView phone;
    @NonNull
    public final TextView position;

    /**
     * The four TextView parameters come in alphabetical field order. A subclass that reorders them
     * still compiles but attaches fields to the wrong views.
     */
    protected ItemPersonalDataType4Binding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView education
            , TextView name
            , TextView phone
            , TextView position
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.education = education;
        this.name = name;
        this.phone = phone;
        this.position = position;
    }

    @NonNull
    public static ItemPersonalDataType4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonalDataType4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Giving a parent with attachToRoot false builds the root's layout parameters for that
        // parent without attaching it.
        return ViewDataBinding.<ItemPersonalDataType4Binding>inflateInternal(inflater, R.layout.item_personal_data_type4, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPersonalDataType4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonalDataType4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_ attributes are ignored and the view stays detached.
        return ViewDataBinding.<ItemPersonalDataType4Binding>inflateInternal(inflater, R.layout.item_personal_data_type4, null, false, component);
    }

    public static ItemPersonalDataType4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPersonalDataType4Binding bind(@NonNull View view, @Nullable Object component) {
        // This cast relies on the lookup being made with this layout's id.
        return (ItemPersonalDataType4Binding)bind(component, view, R.layout.item_personal_data_type4);
    }
}
