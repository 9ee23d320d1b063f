/*
 * Provides typed access to the five TextViews of the item_personal_data_type2 layout, plus static
 * factories that inflate that layout or bind a view already inflated from it. The overloads
 * without a component fill in DataBindingUtil's default one and defer to deprecated overloads.
 * Those pass R.layout.item_personal_data_type2 to the base ViewDataBinding helpers. The views are
 * fixed at construction and callers set their text directly.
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
 * Typed access to the column views of item_personal_data_type2.
 */
public abstract class ItemPersonalDataType2Binding extends ViewDataBinding {
    @NonNull
    public final TextView education;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView phone;
    @NonNull
    public final TextView position;
    @NonNull
    public final TextView relationship;

    /**
     * All five parameters are TextView, in alphabetical field order. A subclass that swaps two of
     * them still compiles but points the fields at the wrong views.
     */
    protected ItemPersonalDataType2Binding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView education
            , TextView name
            , TextView phone
            , TextView position
            , TextView relationship
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.education = education;
        this.name = name;
        this.phone = phone;
        this.position = position;
        this.relationship = relationship;
    }

    @NonNull
    public static ItemPersonalDataType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonalDataType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false yields layout parameters from that parent while
        // keeping the view detached.
        return ViewDataBinding.<ItemPersonalDataType2Binding>inflateInternal(inflater, R.layout.item_personal_data_type2, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPersonalDataType2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonalDataType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root's layout_ attributes are dropped and the view is
        // returned detached.
        return ViewDataBinding.<ItemPersonalDataType2Binding>inflateInternal(inflater, R.layout.item_personal_data_type2, null, false, component);
    }

    public static ItemPersonalDataType2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPersonalDataType2Binding bind(@NonNull View view, @Nullable Object component) {
        // The lookup uses this layout's id, which is why the result can be cast to this type.
        return (ItemPersonalDataType2Binding)bind(component, view, R.layout.item_personal_data_type2);
    }
}
