/*
 * Concrete binding for a layout with one mapped title view, no variables and no expressions.
 * Construction maps the views, clears the root's tag, records the binding on the root and marks it
 * dirty. executeBindings then only resets the dirty flags, so hasPendingBindings is true from
 * construction until the first pass runs.
 */
package com.fentebex.customermanagement.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lxj.xpopup.R;

public class ItemTitleHintBindingImpl extends ItemTitleHintBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only title is mapped. With the root in slot 0 it takes slot 1, which matches the size 2
        // passed to mapBindings.
        sViewsWithIds.put(R.id.title, 1);
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemTitleHintBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTitleHintBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and value, and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
