/*
 * Finds the five tagged TextViews of the second log-row layout in one pass and hands them to the
 * abstract base, with a ConstraintLayout as the root. The id table puts them in slots 1 to 5 of a
 * six-slot array. The constructor reads the slots in the base's argument order and casts each one
 * to TextView. With no variables and no observed fields, the binding's only state is mDirtyFlags.
 * That flag is set by invalidateAll, tested by hasPendingBindings and cleared by executeBindings,
 * each under the instance lock.
 */
package com.fentebex.customermanagement.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lxj.xpopup.R;

public class ItemLogTypeBBindingImpl extends ItemLogTypeBBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots: time 1, title 2, date 3, content 4, hint 5. Slot 0 holds the root. Any
        // renumbering must be mirrored in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(com.fentebex.customermanagement.R.id.date, 3);
        sViewsWithIds.put(com.fentebex.customermanagement.R.id.content, 4);
        sViewsWithIds.put(com.fentebex.customermanagement.R.id.hint, 5);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public ItemLogTypeBBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 6 is the root plus five views. No included layouts exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLogTypeBBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order content, date, hint, time, title maps to slots 4, 3, 5, 1, 2. For
        // example, hint was given 5 in the table, so it is read from bindings[5].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view, after the root's tag was cleared.
        setRootTag(root);
        // Constructed dirty, so a first bind pass is requested right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested only after the lock is released, so the monitor covers only the flag write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending. The flag starts as all ones and is set to 1 here, so this is
            // true until the first bind pass.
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
        // The local field count is 0, so nothing is observed and every id returns false.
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
