/*
 * Finds the nine tagged views of the interview-record row in one pass and hands them to the
 * abstract base, with a ConstraintLayout as the root. The id table numbers the views 1 to 9 in a
 * ten-slot array. The constructor then reads the slots in the base's argument order and casts each
 * one. The layout has no variables and no observed fields, so binding reduces to mDirtyFlags,
 * which invalidateAll, hasPendingBindings and executeBindings use under the instance lock.
 */
package com.fentebex.customermanagement.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fentebex.customermanagement.R;

public class ItemInterviewRecordBindingImpl extends ItemInterviewRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow table order: core 1, lineTop 2, lineBottom 3, icon 4, name 5,
        // position 6, state 7, time 8, content 9. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.core, 1);
        sViewsWithIds.put(R.id.lineTop, 2);
        sViewsWithIds.put(R.id.lineBottom, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.position, 6);
        sViewsWithIds.put(R.id.state, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.content, 9);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public ItemInterviewRecordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are needed, for the root plus nine tagged views. There are no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemInterviewRecordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base expects content first, so slot 9 comes first. Then come core 1, icon 4,
        // lineBottom 3, lineTop 2, and name through time 5 to 8. A renumbered id must be changed
        // in both places, or a cast fails or a view lands in the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root, after the root's tag is set to null.
        setRootTag(root);
        // Constructed dirty, so the first bind pass is scheduled at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested outside the lock, so the monitor guards only the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending. The field starts as all ones and is then set to 1, so this is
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
        // The local field count is 0, so no id matches a case and every change is ignored.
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
