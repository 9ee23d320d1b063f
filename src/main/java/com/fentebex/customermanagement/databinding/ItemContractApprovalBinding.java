/*
 * Holds the ten views of one approval record in item_contract_approval: texts for name, info,
 * time, state and content, an icon, a file area with its file name, and top and bottom line views.
 * Static inflate and bind overloads create the holder. Each overload without a component argument
 * forwards DataBindingUtil's default component to a deprecated twin, which works through
 * ViewDataBinding with this layout's id. Callers fill the views directly through these public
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;

/**
 * Typed access to the views of one approval record in item_contract_approval.
 */
public abstract class ItemContractApprovalBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;
    @NonNull
    public final LinearLayout fileContent;
    @NonNull
    public final TextView fileName;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView info;
    /**
     * lineBottom and lineTop are typed only as View, so callers get only View methods on them.
     */
    @NonNull
    public final View lineBottom;
    @NonNull
    public final View lineTop;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView state;
    @NonNull
    public final TextView time;

    /**
     * The ten views arrive in alphabetical field order, not in the layout's order. A subclass must
     * cast and pass each mapped slot in exactly this sequence, or a field gets the wrong view or a
     * cast fails.
     */
    protected ItemContractApprovalBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView content
            , LinearLayout fileContent
            , TextView fileName
            , ImageView icon
            , TextView info
            , View lineBottom
            , View lineTop
            , TextView name
            , TextView state
            , TextView time
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.fileContent = fileContent;
        this.fileName = fileName;
        this.icon = icon;
        this.info = info;
        this.lineBottom = lineBottom;
        this.lineTop = lineTop;
        this.name = name;
        this.state = state;
        this.time = time;
    }

    @NonNull
    public static ItemContractApprovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component. If attachToRoot is true, the inflated
        // record is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContractApprovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemContractApprovalBinding>inflateInternal(inflater, R.layout.item_contract_approval, root, attachToRoot, component);
    }

    @NonNull
    public static ItemContractApprovalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContractApprovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so parent layout params are not applied
        // to the root.
        return ViewDataBinding.<ItemContractApprovalBinding>inflateInternal(inflater, R.layout.item_contract_approval, null, false, component);
    }

    public static ItemContractApprovalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemContractApprovalBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of item_contract_approval.
        return (ItemContractApprovalBinding)bind(component, view, R.layout.item_contract_approval);
    }
}
