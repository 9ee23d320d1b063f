/*
 * Gives typed handles to the ten views of the item_statistics layout: seven TextViews, two
 * ImageViews and one LinearLayout. The inflate overloads all call ViewDataBinding.inflateInternal
 * with R.layout.item_statistics, and the ones without a component fill in
 * DataBindingUtil.getDefaultComponent(). bind wraps a view that was inflated elsewhere. The
 * protected constructor receives the views from a concrete subclass and stores them in final
 * fields, so they cannot change after construction.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;

/**
 * Typed access to the views of one sign-in record in item_statistics.
 */
public abstract class ItemStatisticsBinding extends ViewDataBinding {
    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView location;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView remarks;
    @NonNull
    public final TextView signInNum;
    @NonNull
    public final TextView time;
    @NonNull
    public final LinearLayout userContent;
    @NonNull
    public final TextView visitName;

    /**
     * Parameters follow field-name order, from date through visitName. Seven of them are
     * TextViews, so a subclass that swapped two of those would still compile but would attach
     * fields to the wrong views.
     */
    protected ItemStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView date
            , ImageView icon
            , ImageView image
            , TextView location
            , TextView name
            , TextView remarks
            , TextView signInNum
            , TextView time
            , LinearLayout userContent
            , TextView visitName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.icon = icon;
        this.image = image;
        this.location = location;
        this.name = name;
        this.remarks = remarks;
        this.signInNum = signInNum;
        this.time = time;
        this.userContent = userContent;
        this.visitName = visitName;
    }

    @NonNull
    public static ItemStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false and a non-null root, LayoutInflater uses root only to build the
        // new view's layout params and leaves the view unattached, which is the usual way list
        // rows are inflated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemStatisticsBinding>inflateInternal(inflater, R.layout.item_statistics, root, attachToRoot, component);
    }

    @NonNull
    public static ItemStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false mean the returned view has no parent and no parent-derived layout
        // params until someone adds it to a container.
        return ViewDataBinding.<ItemStatisticsBinding>inflateInternal(inflater, R.layout.item_statistics, null, false, component);
    }

    public static ItemStatisticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemStatisticsBinding)bind(component, view, R.layout.item_statistics);
    }
}
