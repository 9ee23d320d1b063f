/*
 * Gives typed handles to the six views of the item_personal_data_type1 layout: five TextViews and
 * the LinearLayout content1. Static factories either inflate that layout or bind a view already
 * inflated from it. The short overloads add DataBindingUtil's default component and defer to
 * deprecated overloads, which call the base ViewDataBinding helpers with
 * R.layout.item_personal_data_type1. The fields are final and set once, and no data is bound here.
 */
package com.fentebex.customermanagement.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;

/**
 * Typed access to the label/value views of item_personal_data_type1.
 */
public abstract class ItemPersonalDataType1Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout content1;
    @NonNull
    public final TextView symbol;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView title1;
    @NonNull
    public final TextView value;
    @NonNull
    public final TextView value1;

    /**
     * The parameters follow the field order, which is alphabetical by name. Because title, title1,
     * value and value1 are all TextView, a subclass that passed them in the wrong order would
     * still compile but mix up the fields.
     */
    protected ItemPersonalDataType1Binding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout content1
            , TextView symbol
            , TextView title
            , TextView title1
            , TextView value
            , TextView value1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content1 = content1;
        this.symbol = symbol;
        this.title = title;
        this.title1 = title1;
        this.value = value;
        this.value1 = value1;
    }

    @NonNull
    public static ItemPersonalDataType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonalDataType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With a parent and attachToRoot false, the root gets layout parameters made for that
        // parent and stays detached.
        return ViewDataBinding.<ItemPersonalDataType1Binding>inflateInternal(inflater, R.layout.item_personal_data_type1, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPersonalDataType1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonalDataType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_ attributes are not applied and the returned view has
        // no parent.
        return ViewDataBinding.<ItemPersonalDataType1Binding>inflateInternal(inflater, R.layout.item_personal_data_type1, null, false, component);
    }

    public static ItemPersonalDataType1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPersonalDataType1Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast is to this type because the base lookup is done with this layout's id.
        return (ItemPersonalDataType1Binding)bind(component, view, R.layout.item_personal_data_type1);
    }
}
