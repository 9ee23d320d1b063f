/*
 * Gives typed handles to the num and title TextViews of item_talent_pool_time and static ways to
 * obtain a binding for that layout. Inflating goes through ViewDataBinding.inflateInternal with
 * R.layout.item_talent_pool_time. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take one. bind instead wraps a view
 * already inflated from that layout. The protected constructor only stores the two views handed in
 * by a concrete subclass.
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
 * Typed access to the title and num views of item_talent_pool_time.
 */
public abstract class ItemTalentPoolTimeBinding extends ViewDataBinding {
    @NonNull
    public final TextView num;
    @NonNull
    public final TextView title;

    /**
     * num comes before title. Both are TextViews, so a subclass that passed them reversed would
     * compile and swap the two fields.
     */
    protected ItemTalentPoolTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView num
            , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.num = num;
        this.title = title;
    }

    @NonNull
    public static ItemTalentPoolTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root at once; false with a non-null root
        // only borrows root's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTalentPoolTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTalentPoolTimeBinding>inflateInternal(inflater, R.layout.item_talent_pool_time, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTalentPoolTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTalentPoolTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemTalentPoolTimeBinding>inflateInternal(inflater, R.layout.item_talent_pool_time, null, false, component);
    }

    public static ItemTalentPoolTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTalentPoolTimeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTalentPoolTimeBinding)bind(component, view, R.layout.item_talent_pool_time);
    }
}
