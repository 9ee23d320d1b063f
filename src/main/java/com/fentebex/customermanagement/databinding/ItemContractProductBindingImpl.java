/*
 * Builds the item_contract_product binding. mapBindings scans the inflated row once and places the
 * root and the eleven id-mapped views in an array, which the constructor casts and hands to the
 * parent. The layout has no variables or observed fields, so rebinding only sets and clears the
 * dirty flag without touching any view.
 */
package com.fentebex.customermanagement.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fentebex.customermanagement.R;

public class ItemContractProductBindingImpl extends ItemContractProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 follow this order, from title at 1 to productTotalValue at 11; the root
        // takes slot 0.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.deleteP, 2);
        sViewsWithIds.put(R.id.nameValue, 3);
        sViewsWithIds.put(R.id.describe, 4);
        sViewsWithIds.put(R.id.describeValue, 5);
        sViewsWithIds.put(R.id.sum, 6);
        sViewsWithIds.put(R.id.sumValue, 7);
        sViewsWithIds.put(R.id.productPrice, 8);
        sViewsWithIds.put(R.id.productPriceValue, 9);
        sViewsWithIds.put(R.id.productTotal, 10);
        sViewsWithIds.put(R.id.productTotalValue, 11);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemContractProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 12 equals the root plus the eleven ids above. A new id needs both an entry
        // in sViewsWithIds and a larger size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemContractProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so the indices jump: deleteP
        // is bindings[2], describe is bindings[4], and title, at slot 1, comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the flag of 1 overwrites the all-ones starting value and the first rebind
        // is requested only once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any variable id is accepted and true is returned, yet nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
