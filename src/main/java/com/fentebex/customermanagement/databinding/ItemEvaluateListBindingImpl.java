/*
 * Looks up the five tagged views of the evaluate-list row once, then hands them to the abstract
 * base, with a ConstraintLayout as the root. The id table assigns slots 1 to 5 of a six-slot
 * array. The constructor reads those slots in the base constructor's argument order and casts each
 * one. There are no variables and no observed fields, so the only state is mDirtyFlags, which is
 * shared by invalidateAll, hasPendingBindings and executeBindings under the instance lock.
 */
package com.fentebex.customermanagement.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fentebex.customermanagement.R;

public class ItemEvaluateListBindingImpl extends ItemEvaluateListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 5 in the order icon, name, position, fraction, line1, and slot 0 is left
        // for the root. Keep these numbers in step with the constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.position, 3);
        sViewsWithIds.put(R.id.fraction, 4);
        sViewsWithIds.put(R.id.line1, 5);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public ItemEvaluateListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 6 is the root plus five tagged views. sIncludes is null because the layout
        // includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemEvaluateListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base wants fraction, icon, line1, name, position, so the slots are read as 4, 1, 5,
        // 2, 3. For example, fraction was put at 4 in the table, hence bindings[4] comes first.
        // line1 is cast only to View.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, after the root's own tag is cleared.
        setRootTag(root);
        // Leaves the binding dirty at construction so a first bind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Issued after the lock is released; only the flag write is synchronized.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. The field starts as all ones and invalidateAll
            // writes 1, so this is true until executeBindings runs.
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
        // Nothing is observed, because the local field count is 0. Every id returns false and no
        // rebind follows.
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
