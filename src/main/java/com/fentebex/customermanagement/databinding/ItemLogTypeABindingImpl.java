/*
 * Finds the six tagged views of the log row once, then passes them to the abstract base, with a
 * ConstraintLayout as the root. The id table places them in slots 1 to 6 of a seven-slot array.
 * The constructor reads the slots in the base's parameter order and casts each one. There are no
 * variables and no observed fields. The single piece of state, mDirtyFlags, is shared by
 * invalidateAll, hasPendingBindings and executeBindings under the instance lock.
 */
package com.fentebex.customermanagement.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lxj.xpopup.R;

public class ItemLogTypeABindingImpl extends ItemLogTypeABinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers: time 1, icon 2, name 3, date 4, content 5, plan 6. Slot 0 is the root. The
        // constructor reads by these numbers, so both places must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 1);
        sViewsWithIds.put(com.fentebex.customermanagement.R.id.icon, 2);
        sViewsWithIds.put(com.fentebex.customermanagement.R.id.name, 3);
        sViewsWithIds.put(com.fentebex.customermanagement.R.id.date, 4);
        sViewsWithIds.put(com.fentebex.customermanagement.R.id.content, 5);
        sViewsWithIds.put(com.fentebex.customermanagement.R.id.plan, 6);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public ItemLogTypeABindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root plus six tagged views. sIncludes is null because nothing is
        // included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemLogTypeABindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order content, date, icon, name, plan, time maps to slots 5, 4, 2, 3, 6, 1. For
        // example, time is last here but sits at slot 1. Only slot 2 is cast to ImageView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root, after the root's tag was cleared.
        setRootTag(root);
        // Starts dirty, so one bind pass follows construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested after the synchronized block ends, so only the flag write holds the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while the flag is nonzero, which is the case from construction until
            // executeBindings clears it.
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
        // No fields are observed (count 0), so every call returns false and triggers no rebind.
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
