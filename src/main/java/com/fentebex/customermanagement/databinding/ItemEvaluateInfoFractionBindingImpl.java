/*
 * Finds the single TextView of the fraction layout and keeps it in the base class field, with a
 * ConstraintLayout as the root. The id table puts that view in slot 1 of a two-slot array, and the
 * constructor casts the slot to a TextView. The layout has no variables and no observed fields, so
 * binding reduces to one flag, mDirtyFlags. invalidateAll sets the flag, hasPendingBindings tests
 * it and executeBindings clears it, each under the instance lock.
 */
package com.fentebex.customermanagement.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fentebex.customermanagement.R;

public class ItemEvaluateInfoFractionBindingImpl extends ItemEvaluateInfoFractionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The fraction view goes into slot 1; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fraction, 1);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public ItemEvaluateInfoFractionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2 covers the root plus one tagged view. No included layouts exist, so
        // sIncludes stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemEvaluateInfoFractionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, then slot 1 cast to the TextView the base class exposes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view, after the root's own tag was set to null.
        setRootTag(root);
        // Starts the binding dirty so a first bind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block so the lock covers only the flag write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a bind pass is pending. This holds from construction, because
            // the field starts as all ones and invalidateAll then sets 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so every id takes the default branch and returns
        // false.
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
