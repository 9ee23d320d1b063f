/*
 * Exposes typed handles to the eleven views of one item_contract_product row. These are the title,
 * the deleteP image, the nameValue text, and four LinearLayout groups (describe, sum,
 * productPrice, productTotal), each paired with a TextView whose name ends in Value. The overloads
 * without a component fill in DataBindingUtil's default component and forward to the deprecated
 * overloads, which inflate R.layout.item_contract_product through the base class. bind wraps an
 * existing view, and a subclass finds the views and passes them to the protected constructor.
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
 * Typed access to the views of one product row in item_contract_product.
 */
public abstract class ItemContractProductBinding extends ViewDataBinding {
    @NonNull
    public final ImageView deleteP;
    @NonNull
    public final LinearLayout describe;
    @NonNull
    public final TextView describeValue;
    @NonNull
    public final TextView nameValue;
    @NonNull
    public final LinearLayout productPrice;
    @NonNull
    public final TextView productPriceValue;
    @NonNull
    public final LinearLayout productTotal;
    @NonNull
    public final TextView productTotalValue;
    @NonNull
    public final LinearLayout sum;
    @NonNull
    public final TextView sumValue;
    @NonNull
    public final TextView title;

    /**
     * Parameters follow alphabetical field order, and a subclass must pass each view in exactly
     * this order. Several of them share a type, such as the TextViews, so swapping two would still
     * compile but would put views in the wrong fields.
     */
    protected ItemContractProductBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView deleteP
            , LinearLayout describe
            , TextView describeValue
            , TextView nameValue
            , LinearLayout productPrice
            , TextView productPriceValue
            , LinearLayout productTotal
            , TextView productTotalValue
            , LinearLayout sum
            , TextView sumValue
            , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteP = deleteP;
        this.describe = describe;
        this.describeValue = describeValue;
        this.nameValue = nameValue;
        this.productPrice = productPrice;
        this.productPriceValue = productPriceValue;
        this.productTotal = productTotal;
        this.productTotalValue = productTotalValue;
        this.sum = sum;
        this.sumValue = sumValue;
        this.title = title;
    }

    @NonNull
    public static ItemContractProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContractProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is false, root only supplies layout params, and
        // the caller adds the returned row.
        return ViewDataBinding.<ItemContractProductBinding>inflateInternal(inflater, R.layout.item_contract_product, root, attachToRoot, component);
    }

    @NonNull
    public static ItemContractProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContractProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the row gets no layout params from one until it is added
        // somewhere.
        return ViewDataBinding.<ItemContractProductBinding>inflateInternal(inflater, R.layout.item_contract_product, null, false, component);
    }

    public static ItemContractProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemContractProductBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from item_contract_product.
        return (ItemContractProductBinding)bind(component, view, R.layout.item_contract_product);
    }
}
