/*
 * Holds the seventeen views of one contract in item_contract_data: a state title, a name, ten info
 * texts, a text field named context, a file area with its file name, and a warning area holding a
 * RecyclerView. Static inflate and bind overloads create the holder. The overloads without a
 * component argument pass DataBindingUtil's default component to deprecated twins, which work
 * through ViewDataBinding with this layout's id. Callers set text, visibility and list contents
 * through the public fields themselves.
 */
package com.fentebex.customermanagement.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;

/**
 * Typed access to the views of one contract in item_contract_data.
 */
public abstract class ItemContractDataBinding extends ViewDataBinding {
    /**
     * aInfo through jInfo are ten separate text views addressed one by one, not a list.
     */
    @NonNull
    public final TextView aInfo;
    @NonNull
    public final TextView bInfo;
    @NonNull
    public final TextView cInfo;
    /**
     * This field named context is a TextView, not an Android Context.
     */
    @NonNull
    public final TextView context;
    @NonNull
    public final TextView dInfo;
    @NonNull
    public final TextView eInfo;
    @NonNull
    public final TextView fInfo;
    @NonNull
    public final LinearLayout fileContent;
    @NonNull
    public final TextView fileName;
    @NonNull
    public final TextView gInfo;
    @NonNull
    public final TextView hInfo;
    @NonNull
    public final TextView iInfo;
    @NonNull
    public final TextView jInfo;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView stateTitle;
    @NonNull
    public final LinearLayout warnContent;
    /**
     * Only the view is held here. Its adapter and contents are up to the caller.
     */
    @NonNull
    public final RecyclerView warnRecyclerView;

    /**
     * The seventeen views arrive in alphabetical field order, so context comes between cInfo and
     * dInfo. A subclass must pass its mapped slots in exactly this sequence, or a field gets the
     * wrong view or a cast fails.
     */
    protected ItemContractDataBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView aInfo
            , TextView bInfo
            , TextView cInfo
            , TextView context
            , TextView dInfo
            , TextView eInfo
            , TextView fInfo
            , LinearLayout fileContent
            , TextView fileName
            , TextView gInfo
            , TextView hInfo
            , TextView iInfo
            , TextView jInfo
            , TextView name
            , TextView stateTitle
            , LinearLayout warnContent
            , RecyclerView warnRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aInfo = aInfo;
        this.bInfo = bInfo;
        this.cInfo = cInfo;
        this.context = context;
        this.dInfo = dInfo;
        this.eInfo = eInfo;
        this.fInfo = fInfo;
        this.fileContent = fileContent;
        this.fileName = fileName;
        this.gInfo = gInfo;
        this.hInfo = hInfo;
        this.iInfo = iInfo;
        this.jInfo = jInfo;
        this.name = name;
        this.stateTitle = stateTitle;
        this.warnContent = warnContent;
        this.warnRecyclerView = warnRecyclerView;
    }

    @NonNull
    public static ItemContractDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component. A true attachToRoot also adds the
        // inflated row to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContractDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemContractDataBinding>inflateInternal(inflater, R.layout.item_contract_data, root, attachToRoot, component);
    }

    @NonNull
    public static ItemContractDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContractDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so parent layout params are not applied.
        return ViewDataBinding.<ItemContractDataBinding>inflateInternal(inflater, R.layout.item_contract_data, null, false, component);
    }

    public static ItemContractDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemContractDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of item_contract_data.
        return (ItemContractDataBinding)bind(component, view, R.layout.item_contract_data);
    }
}
